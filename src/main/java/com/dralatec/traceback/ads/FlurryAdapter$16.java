/*
 * A BridgeBase.Handler2 that casts the first two arguments to FlurryAdNative and
 * FlurryAdNativeListener, passes them to FlurryAdapter.access$6800, and always returns null.
 */
package com.dralatec.traceback.ads;

import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeListener;

import java.util.List;

final class FlurryAdapter$16 implements BridgeBase.Handler2 {
    @Override // com.dralatec.traceback.ads.BridgeBase.Handler2
    public final Object call(List<Object> list, AdContext adContext) {
        FlurryAdapter.access$6800((FlurryAdNative) list.get(0), (FlurryAdNativeListener) list.get(1));
        return null;
    }
}
