/*
 * Records AD_NOT_FILLED on the banner listener's event sink when run.
 */
package com.welrenex;

public class NotFilledCallback implements Runnable {
  public final AdColonyBannerListener owner;

  public NotFilledCallback(AdColonyBannerListener owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.listener.record("AD_NOT_FILLED", "true");
  }
}
