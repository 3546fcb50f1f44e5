/*
 * A BridgeBase.Handler2 that casts the first argument to FlurryAdNativeAsset and returns
 * FlurryAdapter.access$7000's result for it; the AdContext goes unused.
 */
package com.dralatec.traceback.ads;

import com.flurry.android.ads.FlurryAdNativeAsset;

import java.util.List;

final class FlurryAdapter$2 implements BridgeBase.Handler2 {
    @Override // com.dralatec.traceback.ads.BridgeBase.Handler2
    public final Object call(List<Object> list, AdContext adContext) {
        return FlurryAdapter.access$7000((FlurryAdNativeAsset) list.get(0));
    }
}
