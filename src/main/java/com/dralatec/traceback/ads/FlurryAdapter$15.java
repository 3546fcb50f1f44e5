/*
 * A BridgeBase.Handler2 that casts the first argument to FlurryAdBanner and returns
 * FlurryAdapter.access$6300's result for it; the AdContext goes unused.
 */
package com.dralatec.traceback.ads;

import com.flurry.android.ads.FlurryAdBanner;

import java.util.List;

final class FlurryAdapter$15 implements BridgeBase.Handler2 {
    @Override // com.dralatec.traceback.ads.BridgeBase.Handler2
    public final Object call(List<Object> list, AdContext adContext) {
        return FlurryAdapter.access$6300((FlurryAdBanner) list.get(0));
    }
}
