/*
 * Bridge handler that ignores its arguments and context and returns the value of
 * VunglePubAdapter.getVersion.
 */
package com.dralatec.traceback.ads;

import java.util.List;

final class VungleAdapter$VunglePubAdapter$2 implements BridgeBase.Handler2 {
    @Override // com.dralatec.traceback.ads.BridgeBase.Handler2
    public final Object call(List<Object> list, ScriptContext scriptContext) {
        return VungleAdapter.VunglePubAdapter.getVersion();
    }
}
