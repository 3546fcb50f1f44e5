// Stand-in for the MoPub SDK (not rebuilt): only the members the code calls.
package com.mopub.nativeads;

public class NativeAd {
    public String getAdUnitId() {
        return null;
    }

    public BaseNativeAd getBaseNativeAd() {
        return null;
    }

    public Object getMoPubAdRenderer() {
        return null;
    }
}
