/*
 * Handler that casts the first call argument to VAST and returns AerServBridge.vastValue of it.
 */
package com.dralatec.traceback.ads;

import com.aerserv.sdk.model.vast.VAST;

import java.util.List;

final class AerServBridge$1 implements BridgeBase.Handler {
    @Override
    public final Object call(List<Object> list, AdContext adContext) {
        return AerServBridge.vastValue((VAST) list.get(0));
    }
}
