/*
 * Stand-in for the AdColony SDK's banner listener (an ad SDK, not rebuilt): the SDK calls these
 * when a banner request is filled or not, and when the banner is clicked.
 */
package com.adcolony.sdk;

public abstract class AdColonyAdViewListener {
  public abstract void onRequestFilled(AdColonyAdView view);

  public void onRequestNotFilled(AdColonyZone zone) {
  }

  public void onClicked(AdColonyAdView view) {
  }
}
