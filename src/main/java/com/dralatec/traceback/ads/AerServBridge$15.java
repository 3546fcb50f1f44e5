/*
 * Handler that casts the first argument to Placement and returns AerServBridge.placementValue for
 * it.
 */
package com.dralatec.traceback.ads;

import com.aerserv.sdk.model.Placement;

import java.util.List;

final class AerServBridge$15 implements BridgeBase.Handler {
    @Override
    public final Object call(List<Object> list, AdContext adContext) {
        return AerServBridge.placementValue((Placement) list.get(0));
    }
}
