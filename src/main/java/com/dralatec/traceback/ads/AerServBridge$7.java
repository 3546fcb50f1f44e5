/*
 * Handler that passes a name and a listener proxy, the first two arguments, to
 * AerServBridge.addListener and returns null.
 */
package com.dralatec.traceback.ads;

import java.util.List;

final class AerServBridge$7 implements BridgeBase.Handler {
    @Override
    public final Object call(List<Object> list, AdContext adContext) {
        AerServBridge.addListener((String) list.get(0), (AerServBridge.EventListenerProxy) list.get(1));
        return null;
    }
}
