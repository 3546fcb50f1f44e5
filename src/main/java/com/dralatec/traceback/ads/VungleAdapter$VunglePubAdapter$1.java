/*
 * Bridge handler that casts the first two arguments to a VunglePub and a VunglePubListenerWrapper
 * and passes both to attachListener. It returns null and needs two list elements.
 */
package com.dralatec.traceback.ads;

import com.vungle.publisher.VunglePub;

import java.util.List;

final class VungleAdapter$VunglePubAdapter$1 implements BridgeBase.Handler2 {
    @Override // com.dralatec.traceback.ads.BridgeBase.Handler2
    public final Object call(List<Object> list, ScriptContext scriptContext) {
        VungleAdapter.VunglePubAdapter.attachListener((VunglePub) list.get(0), (VungleAdapter.VunglePubAdapter.VunglePubListenerWrapper) list.get(1));
        return null;
    }
}
