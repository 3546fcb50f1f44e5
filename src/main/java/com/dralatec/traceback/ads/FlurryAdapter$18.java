/*
 * A BridgeBase.Handler2 that casts the first two arguments to FlurryAdInterstitial and
 * FlurryAdInterstitialListener, passes them to FlurryAdapter.access$6600, and always returns null.
 */
package com.dralatec.traceback.ads;

import com.flurry.android.ads.FlurryAdInterstitial;
import com.flurry.android.ads.FlurryAdInterstitialListener;

import java.util.List;

final class FlurryAdapter$18 implements BridgeBase.Handler2 {
    @Override // com.dralatec.traceback.ads.BridgeBase.Handler2
    public final Object call(List<Object> list, AdContext adContext) {
        FlurryAdapter.access$6600((FlurryAdInterstitial) list.get(0), (FlurryAdInterstitialListener) list.get(1));
        return null;
    }
}
