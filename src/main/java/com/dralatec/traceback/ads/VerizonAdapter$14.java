/*
 * Bridge handler that casts its first argument to an InterstitialAd and returns the result of
 * getInterstitialPlacementId for it.
 */
package com.dralatec.traceback.ads;

import com.verizon.ads.interstitialplacement.InterstitialAd;

import java.util.List;

final class VerizonAdapter$14 implements BridgeBase.Handler2 {
    @Override // com.dralatec.traceback.ads.BridgeBase.Handler2
    public final Object call(List<Object> list, AdContext scriptContext) {
        return VerizonAdapter.getInterstitialPlacementId((InterstitialAd) list.get(0));
    }
}
