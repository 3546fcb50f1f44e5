/*
 * A BridgeBase.Handler2 that casts the first argument to AdCreative and returns
 * FlurryAdapter.access$6200's result for it; the AdContext goes unused.
 */
package com.dralatec.traceback.ads;

import com.flurry.android.AdCreative;

import java.util.List;

final class FlurryAdapter$11 implements BridgeBase.Handler2 {
    @Override // com.dralatec.traceback.ads.BridgeBase.Handler2
    public final Object call(List<Object> list, AdContext adContext) {
        return FlurryAdapter.access$6200((AdCreative) list.get(0));
    }
}
