/*
 * Bridge handler that casts its first argument to CreativeInfo and returns the result of
 * VerizonAdapter.getCreativeId.
 */
package com.dralatec.traceback.ads;

import com.verizon.ads.CreativeInfo;

import java.util.List;

final class VerizonAdapter$20 implements BridgeBase.Handler2 {
    @Override // com.dralatec.traceback.ads.BridgeBase.Handler2
    public final Object call(List<Object> list, AdContext scriptContext) {
        return VerizonAdapter.getCreativeId((CreativeInfo) list.get(0));
    }
}
