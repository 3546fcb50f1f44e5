/*
 * Tells the video ad's listener videoStarted().
 */
package com.welrenex;

public class AdStartedTask implements Runnable {
  public final AdEventListener owner;

  public AdStartedTask(AdEventListener owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    VideoAdUnit.getListener(owner.owner.ad).videoStarted();
  }
}
