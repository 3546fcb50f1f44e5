/*
 * Handler that casts the first argument to InLine and returns AerServBridge.inlineValue of it.
 */
package com.dralatec.traceback.ads;

import com.aerserv.sdk.model.vast.InLine;

import java.util.List;

final class AerServBridge$4 implements BridgeBase.Handler {
    @Override
    public final Object call(List<Object> list, AdContext adContext) {
        return AerServBridge.inlineValue((InLine) list.get(0));
    }
}
