/*
 * Bridge handler that casts its first argument to an Advertisement and returns the result of
 * VungleAdAdapter.getAdState.
 */
package com.dralatec.traceback.ads;

import com.vungle.warren.model.Advertisement;

import java.util.List;

final class VungleAdapter$VungleAdAdapter$1 implements BridgeBase.Handler2 {
    @Override
    public final Object call(List<Object> list, ScriptContext scriptContext) {
        return VungleAdapter.VungleAdAdapter.getAdState((Advertisement) list.get(0));
    }
}
