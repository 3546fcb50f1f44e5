package com.cydero.ads.noop;

import com.cydero.ads.InterstitialLoadListener;
import com.cydero.ads.manager.enums.AdFailureReason;

/**
 * Ignores every event; Ads uses it when the app passes no listener.
 */
public class NoOpInterstitialLoadListener implements InterstitialLoadListener {
    @Override
    public void onInterstitialLoaded() {
    }

    @Override
    public void onFailure(AdFailureReason reason) {
    }
}
