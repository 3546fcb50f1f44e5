// Stand-in for the Flurry SDK (not rebuilt): only the members the code calls.
package com.flurry.android.ads;

public class FlurryAdBanner {
    public String getAdSpace() {
        return null;
    }

    public void setListener(FlurryAdBannerListener bannerListener) {
    }
}
