/*
 * Reports the shown, dismissed or failed outcome of an interstitial show.
 */
package com.cydero.ads;

import com.cydero.ads.manager.enums.AdFailureReason;

/**
 * Events of Ads.showInterstitialAd.
 */
public interface InterstitialShowListener {
    void onInterstitialShown();

    void onInterstitialDismissed();

    void onFailure(AdFailureReason reason);
}
