/*
 * Handler that casts the first argument to AerServVirtualCurrency and returns
 * AerServBridge.virtualCurrencyItem for it; later arguments are ignored.
 */
package com.dralatec.traceback.ads;

import com.aerserv.sdk.AerServVirtualCurrency;

import java.util.List;

final class AerServBridge$17 implements BridgeBase.Handler {
    @Override
    public final Object call(List<Object> list, AdContext adContext) {
        return AerServBridge.virtualCurrencyItem((AerServVirtualCurrency) list.get(0));
    }
}
