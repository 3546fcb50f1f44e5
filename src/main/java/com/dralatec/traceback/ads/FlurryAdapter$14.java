/*
 * A BridgeBase.Handler2 that casts the first two arguments to FlurryAdBanner and
 * FlurryAdBannerListener, passes them to FlurryAdapter.access$6400, and always returns null.
 */
package com.dralatec.traceback.ads;

import com.flurry.android.ads.FlurryAdBanner;
import com.flurry.android.ads.FlurryAdBannerListener;

import java.util.List;

final class FlurryAdapter$14 implements BridgeBase.Handler2 {
    @Override // com.dralatec.traceback.ads.BridgeBase.Handler2
    public final Object call(List<Object> list, AdContext adContext) {
        FlurryAdapter.access$6400((FlurryAdBanner) list.get(0), (FlurryAdBannerListener) list.get(1));
        return null;
    }
}
