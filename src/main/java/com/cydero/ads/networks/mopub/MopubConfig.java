/*
 * Holds the two MoPub ad unit ids, one for interstitials and one for banners, fixed when
 * constructed.
 */
package com.cydero.ads.networks.mopub;

/**
 * MoPub ad unit ids.
 */
public class MopubConfig {
    public final String interstitialId;
    public final String bannerId;

    public MopubConfig(String interstitialId, String bannerId) {
        this.interstitialId = interstitialId;
        this.bannerId = bannerId;
    }
}
