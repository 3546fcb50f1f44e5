/*
 * A BridgeBase.Handler2 that casts the first argument to FlurryAdNative and returns
 * FlurryAdapter.access$6900's result for it; the AdContext goes unused.
 */
package com.dralatec.traceback.ads;

import com.flurry.android.ads.FlurryAdNative;

import java.util.List;

final class FlurryAdapter$5 implements BridgeBase.Handler2 {
    @Override // com.dralatec.traceback.ads.BridgeBase.Handler2
    public final Object call(List<Object> list, AdContext adContext) {
        return FlurryAdapter.access$6900((FlurryAdNative) list.get(0));
    }
}
