/*
 * Handler that casts the first argument to a VAST Wrapper and returns AerServBridge.wrapperValue
 * for it.
 */
package com.dralatec.traceback.ads;

import com.aerserv.sdk.model.vast.Wrapper;

import java.util.List;

final class AerServBridge$2 implements BridgeBase.Handler {
    @Override
    public final Object call(List<Object> list, AdContext adContext) {
        return AerServBridge.wrapperValue((Wrapper) list.get(0));
    }
}
