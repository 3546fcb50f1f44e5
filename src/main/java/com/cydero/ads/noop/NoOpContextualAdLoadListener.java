package com.cydero.ads.noop;

import com.cydero.ads.ContextualAdLoadListener;
import com.cydero.ads.manager.enums.AdFailureReason;

/**
 * Ignores every event; Ads uses it when the app passes no listener.
 */
public class NoOpContextualAdLoadListener implements ContextualAdLoadListener {
    @Override
    public void onContextualAdLoaded(String placementId) {
    }

    @Override
    public void onFailure(AdFailureReason reason, String placementId) {
    }
}
