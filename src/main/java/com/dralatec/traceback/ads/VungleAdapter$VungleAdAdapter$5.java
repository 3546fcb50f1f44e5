/*
 * Bridge handler that casts its first argument to a Placement and returns the result of
 * VungleAdAdapter.getPlacementId.
 */
package com.dralatec.traceback.ads;

import com.vungle.warren.model.Placement;

import java.util.List;

final class VungleAdapter$VungleAdAdapter$5 implements BridgeBase.Handler2 {
    @Override
    public final Object call(List<Object> list, ScriptContext scriptContext) {
        return VungleAdapter.VungleAdAdapter.getPlacementId((Placement) list.get(0));
    }
}
