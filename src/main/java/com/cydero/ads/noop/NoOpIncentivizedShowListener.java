package com.cydero.ads.noop;

import com.cydero.ads.IncentivizedShowListener;
import com.cydero.ads.manager.enums.AdFailureReason;

/**
 * Ignores every event; Ads uses it when the app passes no listener.
 */
public class NoOpIncentivizedShowListener implements IncentivizedShowListener {
    @Override
    public void onIncentivizedShown(String zoneId) {
    }

    @Override
    public void onIncentivizedDismissed(String zoneId) {
    }

    @Override
    public void onFailure(String zoneId, AdFailureReason reason) {
    }
}
