/*
 * Handler that casts the first argument to Placement and returns AerServBridge.placementInfo for
 * it.
 */
package com.dralatec.traceback.ads;

import com.aerserv.sdk.model.Placement;

import java.util.List;

final class AerServBridge$5 implements BridgeBase.Handler {
    @Override
    public final Object call(List<Object> list, AdContext adContext) {
        return AerServBridge.placementInfo((Placement) list.get(0));
    }
}
