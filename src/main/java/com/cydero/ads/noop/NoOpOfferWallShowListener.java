package com.cydero.ads.noop;

import com.cydero.ads.OfferWallShowListener;
import com.cydero.ads.manager.enums.AdFailureReason;

/**
 * Ignores every event; Ads uses it when the app passes no listener.
 */
public class NoOpOfferWallShowListener implements OfferWallShowListener {
    @Override
    public void onOfferWallShown() {
    }

    @Override
    public void onOfferWallDismissed() {
    }

    @Override
    public void onFailure(AdFailureReason reason) {
    }
}
