/*
 * Stand-in for the InMobi SDK's native ad listener (an ad SDK, not rebuilt).
 */
package com.inmobi.ads.listeners;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;

public abstract class NativeAdEventListener {
  public void onAdLoadSucceeded(InMobiNative ad) {
  }

  public void onAdLoadFailed(InMobiNative ad, InMobiAdRequestStatus status) {
  }
}
