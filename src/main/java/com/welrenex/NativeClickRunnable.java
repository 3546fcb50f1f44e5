/*
 * When run, tells the InMobi native ad to report a click and open its landing page. The WelreNex
 * native ad is only stored.
 */
package com.welrenex;

import com.inmobi.ads.InMobiNative;
import com.welrenex.android.nativeads.WelreNexNativeAd;

public class NativeClickRunnable implements Runnable {
  public final WelreNexNativeAd nativeAd;
  public final InMobiNative inMobiAd;
  
  public NativeClickRunnable(final WelreNexNativeAd pNativeAd, final InMobiNative pInMobiAd) {
    nativeAd = pNativeAd;
    inMobiAd = pInMobiAd;
  }
  
  @Override
  public void run() {
    inMobiAd.reportAdClickAndOpenLandingPage();
  }
}
