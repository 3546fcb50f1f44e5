/*
 * Bridge handler that casts the first two arguments to a BannerView and its listener and passes
 * both to setBannerListener. It returns null, and it needs at least two list elements.
 */
package com.dralatec.traceback.ads;

import com.unity3d.services.banners.BannerView;

import java.util.List;

final class UnityAdsAdapter$BannerAdapter$1 implements BridgeBase.Handler2 {
    @Override // com.dralatec.traceback.ads.BridgeBase.Handler2
    public final Object call(List<Object> list, ScriptContext scriptContext) {
        UnityAdsAdapter.BannerAdapter.setBannerListener((BannerView) list.get(0), (BannerView.IListener) list.get(1));
        return null;
    }
}
