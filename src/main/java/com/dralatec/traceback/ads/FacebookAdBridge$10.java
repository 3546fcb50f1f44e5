/*
 * Handler that casts the first argument to Ad and returns FacebookAdBridge.adValue of it.
 */
package com.dralatec.traceback.ads;

import com.facebook.ads.Ad;

import java.util.List;

final class FacebookAdBridge$10 implements BridgeBase.Handler {
    @Override
    public final Object call(List<Object> list, AdContext adContext) {
        return FacebookAdBridge.adValue((Ad) list.get(0));
    }
}
