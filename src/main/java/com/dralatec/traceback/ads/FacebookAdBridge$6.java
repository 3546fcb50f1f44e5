/*
 * Handler that passes an AdView and its listener bridge, the first two arguments, to
 * FacebookAdBridge.attachAdListener and returns null.
 */
package com.dralatec.traceback.ads;

import com.facebook.ads.AdView;

import java.util.List;

final class FacebookAdBridge$6 implements BridgeBase.Handler {
    @Override
    public final Object call(List<Object> list, AdContext adContext) {
        FacebookAdBridge.attachAdListener((AdView) list.get(0), (FacebookAdBridge.AdListenerBridge) list.get(1));
        return null;
    }
}
