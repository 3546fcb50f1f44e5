package com.cydero.ads.interstitial.interfaces;

import android.app.Activity;

import com.cydero.ads.utils.logging.enums.AdNetwork;

/**
 * An ad network that loads and shows interstitials.
 */
public interface InterstitialAdMediator {
    void loadInterstitialAd(Activity activity, InterstitialProviderLoadListener listener);

    void showInterstitialAd(Activity activity, InterstitialProviderShowListener listener);

    /**
     * Tells the registered invalidation listeners that this mediator holds no usable interstitial.
     */
    void invalidateInterstitial();

    void registerInterstitialInvalidationListener(InterstitialInvalidationListener listener);

    AdNetwork network();
}
