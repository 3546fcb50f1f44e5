/*
 * Tells the video ad's listener videoDismissed().
 */
package com.welrenex;

public class AdDismissedTask implements Runnable {
  public final AdEventListener owner;

  public AdDismissedTask(AdEventListener owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    // Resolves the ad's listener when the task runs, not when it is built, then reports the
    // dismissal.
    VideoAdUnit.getListener(owner.owner.ad).videoDismissed();
  }
}
