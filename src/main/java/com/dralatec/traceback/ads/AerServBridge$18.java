/*
 * Handler that casts the first argument to ProviderAd and returns AerServBridge.providerAdValue
 * for it.
 */
package com.dralatec.traceback.ads;

import com.aerserv.sdk.model.ad.ProviderAd;

import java.util.List;

final class AerServBridge$18 implements BridgeBase.Handler {
    @Override
    public final Object call(List<Object> list, AdContext adContext) {
        return AerServBridge.providerAdValue((ProviderAd) list.get(0));
    }
}
