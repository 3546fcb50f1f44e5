/*
 * Loads an AdColony banner; its outcome (a PostitialManager or a NotFilledCallback) is pushed into
 * pending.
 */
package com.welrenex;

import android.content.Context;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdSize;

public class BannerLoader {
  public final Context context;
  public final Holder<Object> pending;

  public BannerLoader(Context context, Holder<Object> pending) {
    this.context = context;
    this.pending = pending;
  }

  public void load(String zoneId) {
    AdColony.requestAdView(zoneId, new AdColonyBannerListener(this, new AdEventSink()), AdColonyAdSize.BANNER);
  }
}
