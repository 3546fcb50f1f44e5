/*
 * Bridge handler that casts its first argument to an InterstitialVASTAdapter and returns the
 * result of getVastAdapterContent, ignoring the context.
 */
package com.dralatec.traceback.ads;

import com.verizon.ads.interstitialvastadapter.InterstitialVASTAdapter;

import java.util.List;

final class VerizonAdapter$4 implements BridgeBase.Handler2 {
    @Override // com.dralatec.traceback.ads.BridgeBase.Handler2
    public final Object call(List<Object> list, AdContext scriptContext) {
        return VerizonAdapter.getVastAdapterContent((InterstitialVASTAdapter) list.get(0));
    }
}
