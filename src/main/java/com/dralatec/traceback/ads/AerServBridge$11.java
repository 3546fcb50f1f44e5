/*
 * Handler that casts the first argument to String and returns AerServBridge.stringValueA of it.
 */
package com.dralatec.traceback.ads;

import java.util.List;

final class AerServBridge$11 implements BridgeBase.Handler {
    @Override
    public final Object call(List<Object> list, AdContext adContext) {
        return AerServBridge.stringValueA((String) list.get(0));
    }
}
