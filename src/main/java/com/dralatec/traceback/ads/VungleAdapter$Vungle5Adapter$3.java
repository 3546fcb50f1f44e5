/*
 * Bridge handler that casts its first two arguments to a Repository and a String and returns the
 * result of loadRecord.
 */
package com.dralatec.traceback.ads;

import com.vungle.warren.persistence.Repository;

import java.util.List;

final class VungleAdapter$Vungle5Adapter$3 implements BridgeBase.Handler2 {
    @Override
    public final Object call(List<Object> list, ScriptContext scriptContext) {
        return VungleAdapter.Vungle5Adapter.loadRecord((Repository) list.get(0), (String) list.get(1));
    }
}
