/*
 * Records AD_CLICKED on the banner listener's event sink when run.
 */
package com.welrenex;

public class ClickCallback implements Runnable {
  public final AdColonyBannerListener owner;

  public ClickCallback(AdColonyBannerListener owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.listener.record("AD_CLICKED", "true");
  }
}
