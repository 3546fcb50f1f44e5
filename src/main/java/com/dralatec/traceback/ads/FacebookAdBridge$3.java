/*
 * Handler that casts the first argument to AdView and returns FacebookAdBridge.adViewValue of it.
 */
package com.dralatec.traceback.ads;

import com.facebook.ads.AdView;

import java.util.List;

final class FacebookAdBridge$3 implements BridgeBase.Handler {
    @Override
    public final Object call(List<Object> list, AdContext adContext) {
        return FacebookAdBridge.adViewValue((AdView) list.get(0));
    }
}
