/*
 * Bridge handler that casts its first argument to an InlineAdView and returns the result of
 * getInlinePlacementId for it.
 */
package com.dralatec.traceback.ads;

import com.verizon.ads.inlineplacement.InlineAdView;

import java.util.List;

final class VerizonAdapter$13 implements BridgeBase.Handler2 {
    @Override // com.dralatec.traceback.ads.BridgeBase.Handler2
    public final Object call(List<Object> list, AdContext scriptContext) {
        return VerizonAdapter.getInlinePlacementId((InlineAdView) list.get(0));
    }
}
