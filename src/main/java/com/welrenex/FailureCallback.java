/*
 * Records AD_FAILED on the banner listener's event sink when run.
 */
package com.welrenex;

public class FailureCallback implements Runnable {
  public final AdColonyBannerListener owner;

  public FailureCallback(AdColonyBannerListener owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.listener.record("AD_FAILED", "true");
  }
}
