/*
 * Handler that casts the first argument to AerServTransactionInformation and returns
 * AerServBridge.transactionInfo for it; other arguments are ignored.
 */
package com.dralatec.traceback.ads;

import com.aerserv.sdk.AerServTransactionInformation;

import java.util.List;

final class AerServBridge$19 implements BridgeBase.Handler {
    @Override
    public final Object call(List<Object> list, AdContext adContext) {
        return AerServBridge.transactionInfo((AerServTransactionInformation) list.get(0));
    }
}
