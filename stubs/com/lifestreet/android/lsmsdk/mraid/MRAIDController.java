// Stand-in for the LifeStreet SDK (not rebuilt): only the members the code calls.
package com.lifestreet.android.lsmsdk.mraid;

public class MRAIDController {
    public MRAIDPlacementType getPlacementType() {
        return null;
    }

    public boolean isInterstitial() {
        return false;
    }

    public enum MRAIDPlacementType {
        INLINE, INTERSTITIAL, MRAIDPlacementType
    }
}
