/*
 * Bridge handler that casts its first argument to a Unity Ads listener, registers it with
 * UnityAdsAdapter.addListener, and returns null.
 */
package com.dralatec.traceback.ads;

import com.unity3d.ads.IUnityAdsListener;

import java.util.List;

final class UnityAdsAdapter$11 implements BridgeBase.Handler2 {
    @Override // com.dralatec.traceback.ads.BridgeBase.Handler2
    public final Object call(List<Object> list, ScriptContext scriptContext) {
        UnityAdsAdapter.addListener((IUnityAdsListener) list.get(0));
        return null;
    }
}
