/*
 * Bridge handler that casts its first argument to a VASPlacement and returns the result of
 * getPlacementCreativeInfo for it.
 */
package com.dralatec.traceback.ads;

import com.verizon.ads.support.VASPlacement;

import java.util.List;

final class VerizonAdapter$17 implements BridgeBase.Handler2 {
    @Override // com.dralatec.traceback.ads.BridgeBase.Handler2
    public final Object call(List<Object> list, AdContext scriptContext) {
        return VerizonAdapter.getPlacementCreativeInfo((VASPlacement) list.get(0));
    }
}
