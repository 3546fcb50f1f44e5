// Stand-in for the MoPub SDK (not rebuilt): only the members the code calls.
package com.mopub.nativeads;

public class BaseNativeAd {
    public void setNativeEventListener(BaseNativeAd.NativeEventListener nativeEventListener) {
    }

    public interface NativeEventListener {
        void onAdClicked();
        void onAdImpressed();
    }
}
