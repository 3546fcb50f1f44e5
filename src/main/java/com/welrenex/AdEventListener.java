/*
 * Relays the display events of one AdPlayback to the executor of its ad unit, one task per event.
 * Start, completion and dismissal are each forwarded at most once, guarded by boolean flags, while
 * every click is forwarded.
 */
package com.welrenex;

public class AdEventListener implements AdDisplay.Listener {
  public final AdPlayback owner;
  public boolean started;
  public boolean finished;
  public boolean dismissed;
  
  public AdEventListener(final AdPlayback pOwner) {
    owner = pOwner;
    finished = false;
  }
  
  @Override
  public void onAdCompleted(final boolean pCompleted) {
    if (finished) {
      return;
    }
    finished = true;
    // Only the flag of the first completion call is delivered; later calls are dropped even when
    // they carry a different value.
    VideoAdUnit.getExecutor(owner.ad).execute(new AdCompletedTask(this, pCompleted));
  }
  
  @Override
  public void adClicked() {
    VideoAdUnit.getExecutor(owner.ad).execute(new AdClickedTask(this));
  }
  
  @Override
  public void adDismissed() {
    if (dismissed) {
      return;
    }
    dismissed = true;
    VideoAdUnit.getExecutor(owner.ad).execute(new AdDismissedTask(this));
  }
  
  @Override
  public void onAdStarted() {
    if (started) {
      return;
    }
    started = true;
    VideoAdUnit.getExecutor(owner.ad).execute(new AdStartedTask(this));
  }
}
