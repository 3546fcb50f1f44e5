// Stand-in for the Flurry SDK (not rebuilt): only the members the code calls.
package com.flurry.android.ads;

public class FlurryAdNativeAsset {
    public String getName() {
        return null;
    }

    public FlurryAdNativeAssetType getType() {
        return null;
    }

    public String getValue() {
        return null;
    }
}
