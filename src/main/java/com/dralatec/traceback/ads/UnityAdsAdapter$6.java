/*
 * Bridge handler that ignores its arguments and context and returns the value of
 * UnityAdsAdapter.getVersion.
 */
package com.dralatec.traceback.ads;

import java.util.List;

final class UnityAdsAdapter$6 implements BridgeBase.Handler2 {
    @Override // com.dralatec.traceback.ads.BridgeBase.Handler2
    public final Object call(List<Object> list, ScriptContext scriptContext) {
        return UnityAdsAdapter.getVersion();
    }
}
