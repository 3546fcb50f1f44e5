/*
 * Handler that passes an InterstitialAd and its listener bridge, the first two arguments, to
 * FacebookAdBridge.attachInterstitialListener and returns null.
 */
package com.dralatec.traceback.ads;

import com.facebook.ads.InterstitialAd;

import java.util.List;

final class FacebookAdBridge$13 implements BridgeBase.Handler {
    @Override
    public final Object call(List<Object> list, AdContext adContext) {
        FacebookAdBridge.attachInterstitialListener((InterstitialAd) list.get(0), (FacebookAdBridge.InterstitialAdListenerBridge) list.get(1));
        return null;
    }
}
