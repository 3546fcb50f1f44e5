/*
 * Bridge handler that casts its first argument to an InterstitialWebAdapter and returns the result
 * of getWebAdapterContent for it.
 */
package com.dralatec.traceback.ads;

import com.verizon.ads.interstitialwebadapter.InterstitialWebAdapter;

import java.util.List;

final class VerizonAdapter$18 implements BridgeBase.Handler2 {
    @Override // com.dralatec.traceback.ads.BridgeBase.Handler2
    public final Object call(List<Object> list, AdContext scriptContext) {
        return VerizonAdapter.getWebAdapterContent((InterstitialWebAdapter) list.get(0));
    }
}
