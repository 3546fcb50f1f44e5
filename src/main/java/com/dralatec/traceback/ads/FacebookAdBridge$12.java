/*
 * Handler that ignores its arguments and context and returns FacebookAdBridge.defaultValueC().
 */
package com.dralatec.traceback.ads;

import java.util.List;

final class FacebookAdBridge$12 implements BridgeBase.Handler {
    @Override
    public final Object call(List<Object> list, AdContext adContext) {
        return FacebookAdBridge.defaultValueC();
    }
}
