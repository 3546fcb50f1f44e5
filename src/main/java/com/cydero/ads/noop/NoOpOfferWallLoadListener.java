package com.cydero.ads.noop;

import com.cydero.ads.OfferWallLoadListener;
import com.cydero.ads.manager.enums.AdFailureReason;

/**
 * Ignores every event; Ads uses it when the app passes no listener.
 */
public class NoOpOfferWallLoadListener implements OfferWallLoadListener {
    @Override
    public void onOfferWallLoaded() {
    }

    @Override
    public void onFailure(AdFailureReason reason) {
    }
}
