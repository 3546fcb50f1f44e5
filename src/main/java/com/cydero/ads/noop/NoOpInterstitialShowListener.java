package com.cydero.ads.noop;

import com.cydero.ads.InterstitialShowListener;
import com.cydero.ads.manager.enums.AdFailureReason;

/**
 * Ignores every event; Ads uses it when the app passes no listener.
 */
public class NoOpInterstitialShowListener implements InterstitialShowListener {
    @Override
    public void onInterstitialShown() {
    }

    @Override
    public void onInterstitialDismissed() {
    }

    @Override
    public void onFailure(AdFailureReason reason) {
    }
}
