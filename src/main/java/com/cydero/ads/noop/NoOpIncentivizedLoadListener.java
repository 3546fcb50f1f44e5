package com.cydero.ads.noop;

import com.cydero.ads.IncentivizedLoadListener;
import com.cydero.ads.manager.enums.AdFailureReason;

/**
 * Ignores every event; Ads uses it when the app passes no listener.
 */
public class NoOpIncentivizedLoadListener implements IncentivizedLoadListener {
    @Override
    public void onIncentivizedLoaded(String zoneId) {
    }

    @Override
    public void onFailure(String zoneId, AdFailureReason reason) {
    }
}
