/*
 * Bridge handler that casts its first argument to a BannerView and returns what
 * BannerAdapter.getBannerState reports for it.
 */
package com.dralatec.traceback.ads;

import com.unity3d.services.banners.BannerView;

import java.util.List;

final class UnityAdsAdapter$BannerAdapter$2 implements BridgeBase.Handler2 {
    @Override // com.dralatec.traceback.ads.BridgeBase.Handler2
    public final Object call(List<Object> list, ScriptContext scriptContext) {
        return UnityAdsAdapter.BannerAdapter.getBannerState((BannerView) list.get(0));
    }
}
