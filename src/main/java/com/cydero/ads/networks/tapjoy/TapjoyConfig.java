package com.cydero.ads.networks.tapjoy;

/**
 * The Tapjoy SDK key and the names of the offer wall and app launch placements.
 */
public class TapjoyConfig {
    public final String sdkKey;
    public final String offerWallPlacement;
    public final String appLaunchPlacement;

    public TapjoyConfig(String sdkKey, String offerWallPlacement, String appLaunchPlacement) {
        this.sdkKey = sdkKey;
        this.offerWallPlacement = offerWallPlacement;
        this.appLaunchPlacement = appLaunchPlacement;
    }
}
