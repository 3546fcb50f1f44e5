/*
 * Stand-in for the AppLovin SDK's ad load listener (an ad SDK, not rebuilt).
 */
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
  void adReceived(AppLovinAd ad);

  void failedToReceiveAd(int errorCode);
}
