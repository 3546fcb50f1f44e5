/*
 * Looks up the ad type named by params[0] through resolveAdType and returns null for unknown
 * names; the context is ignored.
 */
package com.dralatec.traceback.ads;

import java.util.List;

final class ResolveAdTypeAction implements BridgeBase.Handler2 {

    @Override
    public final Object call(List<Object> params, AdContext context) {
        String t = (String) params.get(0);
        return AmazonAdsBridge.resolveAdType(t);
    }
}
