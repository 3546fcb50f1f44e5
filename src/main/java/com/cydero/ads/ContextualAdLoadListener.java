package com.cydero.ads;

import com.cydero.ads.manager.enums.AdFailureReason;

/**
 * Result of Ads.loadContextualAd for one placement.
 */
public interface ContextualAdLoadListener {
    void onContextualAdLoaded(String placementId);

    void onFailure(AdFailureReason reason, String placementId);
}
