/*
 * Handler that casts the first argument to the Facebook AdAdapter and returns
 * FacebookAdBridge.adAdapterValue for it.
 */
package com.dralatec.traceback.ads;

import com.facebook.ads.internal.adapters.AdAdapter;

import java.util.List;

final class FacebookAdBridge$2 implements BridgeBase.Handler {
    @Override
    public final Object call(List<Object> list, AdContext adContext) {
        return FacebookAdBridge.adAdapterValue((AdAdapter) list.get(0));
    }
}
