/*
 * Handler that casts the first argument to AerServConfig and returns AerServBridge.adConfig for
 * it.
 */
package com.dralatec.traceback.ads;

import com.aerserv.sdk.AerServConfig;

import java.util.List;

final class AerServBridge$25 implements BridgeBase.Handler {
    @Override
    public final Object call(List<Object> list, AdContext adContext) {
        return AerServBridge.adConfig((AerServConfig) list.get(0));
    }
}
