/*
 * Callbacks for an app-launch ad: shown, dismissed, or failed with a reason.
 */
package com.cydero.ads;

import com.cydero.ads.manager.enums.AdFailureReason;

/**
 * Events of Ads.showOnAppLaunchAd.
 */
public interface LaunchAdShowListener {
    void onLaunchAdShown();

    void onLaunchAdDismissed();

    void onLaunchAdFailure(AdFailureReason reason);
}
