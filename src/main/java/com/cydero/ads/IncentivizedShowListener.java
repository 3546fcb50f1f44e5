/*
 * Caller callbacks for showing an incentivized ad; AdManagerImpl reports the zone id the caller
 * gave.
 */
package com.cydero.ads;

import com.cydero.ads.manager.enums.AdFailureReason;

/**
 * Events of Ads.showIncentivizedAd for one zone.
 */
public interface IncentivizedShowListener {
    void onIncentivizedShown(String zoneId);

    void onIncentivizedDismissed(String zoneId);

    void onFailure(String zoneId, AdFailureReason reason);
}
