/*
 * Tells the video ad's listener whether the video was completed.
 */
package com.welrenex;

public class AdCompletedTask implements Runnable {
  public final AdEventListener owner;
  public final boolean completed;

  public AdCompletedTask(AdEventListener owner, boolean completed) {
    this.owner = owner;
    this.completed = completed;
  }

  @Override
  public void run() {
    VideoAdUnit.getListener(owner.owner.ad).videoCompleted(completed);
  }
}
