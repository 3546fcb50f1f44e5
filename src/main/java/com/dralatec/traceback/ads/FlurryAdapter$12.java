/*
 * A BridgeBase.Handler2 that passes the first argument, cast to String, to
 * FlurryAdapter.access$6100 and returns its result.
 */
package com.dralatec.traceback.ads;

import java.util.List;

final class FlurryAdapter$12 implements BridgeBase.Handler2 {
    @Override // com.dralatec.traceback.ads.BridgeBase.Handler2
    public final Object call(List<Object> list, AdContext adContext) {
        return FlurryAdapter.access$6100((String) list.get(0));
    }
}
