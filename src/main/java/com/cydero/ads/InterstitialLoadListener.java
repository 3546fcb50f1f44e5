/*
 * Tells the caller whether an interstitial load succeeded, or why it failed.
 */
package com.cydero.ads;

import com.cydero.ads.manager.enums.AdFailureReason;

/**
 * Result of Ads.loadInterstitialAd.
 */
public interface InterstitialLoadListener {
    void onInterstitialLoaded();

    void onFailure(AdFailureReason reason);
}
