/*
 * Tells the video ad's listener videoClicked().
 */
package com.welrenex;

public class AdClickedTask implements Runnable {
  public final AdEventListener owner;

  public AdClickedTask(AdEventListener owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    // Goes from this listener's owner to its ad, then fetches that ad's listener through
    // VideoAdUnit when the task runs.
    VideoAdUnit.getListener(owner.owner.ad).videoClicked();
  }
}
