/*
 * Bridge handler that ignores its arguments and context and returns the value of
 * VerizonAdapter.getSiteId.
 */
package com.dralatec.traceback.ads;

import java.util.List;

final class VerizonAdapter$3 implements BridgeBase.Handler2 {
    @Override // com.dralatec.traceback.ads.BridgeBase.Handler2
    public final Object call(List<Object> list, AdContext scriptContext) {
        return VerizonAdapter.getSiteId();
    }
}
