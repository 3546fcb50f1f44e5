/*
 * Handler that casts the first argument to String and returns AerServBridge.stringValueB of it.
 */
package com.dralatec.traceback.ads;

import java.util.List;

final class AerServBridge$14 implements BridgeBase.Handler {
    @Override
    public final Object call(List<Object> list, AdContext adContext) {
        return AerServBridge.stringValueB((String) list.get(0));
    }
}
