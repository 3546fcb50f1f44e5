/*
 * Bridge handler that casts its first argument to an IUnityBannerListener, passes it to
 * clearBannerListener, and returns null.
 */
package com.dralatec.traceback.ads;

import com.unity3d.services.banners.IUnityBannerListener;

import java.util.List;

final class UnityAdsAdapter$BannerAdapter$5 implements BridgeBase.Handler2 {
    @Override // com.dralatec.traceback.ads.BridgeBase.Handler2
    public final Object call(List<Object> list, ScriptContext scriptContext) {
        UnityAdsAdapter.BannerAdapter.clearBannerListener((IUnityBannerListener) list.get(0));
        return null;
    }
}
