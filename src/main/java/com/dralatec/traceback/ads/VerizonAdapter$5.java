/*
 * Bridge handler that casts its first argument to AdContent and returns the result of
 * VerizonAdapter.getAdContentText.
 */
package com.dralatec.traceback.ads;

import com.verizon.ads.AdContent;

import java.util.List;

final class VerizonAdapter$5 implements BridgeBase.Handler2 {
    @Override // com.dralatec.traceback.ads.BridgeBase.Handler2
    public final Object call(List<Object> list, AdContext scriptContext) {
        return VerizonAdapter.getAdContentText((AdContent) list.get(0));
    }
}
