package com.cydero.ads.noop;

import com.cydero.ads.LaunchAdShowListener;
import com.cydero.ads.manager.enums.AdFailureReason;

/**
 * Ignores every event; Ads uses it when the app passes no listener.
 */
public class NoOpLaunchAdShowListener implements LaunchAdShowListener {
    @Override
    public void onLaunchAdShown() {
    }

    @Override
    public void onLaunchAdDismissed() {
    }

    @Override
    public void onLaunchAdFailure(AdFailureReason reason) {
    }
}
