// Stand-in for the Flurry SDK (not rebuilt): only the members the code calls.
package com.flurry.android.ads;

import java.util.List;

public class FlurryAdNative {
    public String getAdSpace() {
        return null;
    }

    public List getAssetList() {
        return null;
    }

    public boolean isVideoAd() {
        return false;
    }

    public void setListener(FlurryAdNativeListener nativeListener) {
    }
}
