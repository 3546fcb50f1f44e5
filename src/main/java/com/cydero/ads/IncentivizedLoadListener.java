package com.cydero.ads;

import com.cydero.ads.manager.enums.AdFailureReason;

/**
 * Result of Ads.loadIncentivizedAd for one zone.
 */
public interface IncentivizedLoadListener {
    void onIncentivizedLoaded(String zoneId);

    void onFailure(String zoneId, AdFailureReason reason);
}
