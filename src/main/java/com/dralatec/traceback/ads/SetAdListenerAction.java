/*
 * Installs the AdListener at params[1] on the Ad at params[0] through setAdListener, returns null
 * and ignores the context.
 */
package com.dralatec.traceback.ads;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdListener;

import java.util.List;

final class SetAdListenerAction implements BridgeBase.Handler2 {

    @Override
    public final Object call(List<Object> params, AdContext context) {
        Ad target = (Ad) params.get(0);
        AdListener delegate = (AdListener) params.get(1);
        AmazonAdsBridge.setAdListener(target, delegate);
        return null;
    }
}
