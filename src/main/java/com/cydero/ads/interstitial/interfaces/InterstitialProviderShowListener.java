/*
 * How a network reports an interstitial being shown, dismissed, or failing to show.
 */
package com.cydero.ads.interstitial.interfaces;

import com.cydero.ads.manager.enums.AdFailureReason;

public interface InterstitialProviderShowListener {
    void onInterstitialShown();

    void onInterstitialDismissed();

    void onInterstitialShowFailure(AdFailureReason reason);
}
