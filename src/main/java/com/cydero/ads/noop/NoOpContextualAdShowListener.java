package com.cydero.ads.noop;

import com.cydero.ads.ContextualAdShowListener;
import com.cydero.ads.manager.enums.AdFailureReason;

/**
 * Ignores every event; Ads uses it when the app passes no listener.
 */
public class NoOpContextualAdShowListener implements ContextualAdShowListener {
    @Override
    public void onContextualAdShown(String placementId) {
    }

    @Override
    public void onContextualAdDismissed(String placementId) {
    }

    @Override
    public void onFailure(AdFailureReason reason, String placementId) {
    }
}
