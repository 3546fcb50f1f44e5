/*
 * Bridge handler that casts its first argument to an InterstitialAd and returns the result of
 * getInterstitialAdSession for it.
 */
package com.dralatec.traceback.ads;

import com.verizon.ads.interstitialplacement.InterstitialAd;

import java.util.List;

final class VerizonAdapter$12 implements BridgeBase.Handler2 {
    @Override // com.dralatec.traceback.ads.BridgeBase.Handler2
    public final Object call(List<Object> list, AdContext scriptContext) {
        return VerizonAdapter.getInterstitialAdSession((InterstitialAd) list.get(0));
    }
}
