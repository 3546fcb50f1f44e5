/*
 * Handler that casts the first argument to VASTProviderAd and returns AerServBridge.vastProviderAd
 * for it.
 */
package com.dralatec.traceback.ads;

import com.aerserv.sdk.model.ad.VASTProviderAd;

import java.util.List;

final class AerServBridge$24 implements BridgeBase.Handler {
    @Override
    public final Object call(List<Object> list, AdContext adContext) {
        return AerServBridge.vastProviderAd((VASTProviderAd) list.get(0));
    }
}
