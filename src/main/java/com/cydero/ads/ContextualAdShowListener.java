/*
 * Caller callbacks for a contextual ad's show; AdManagerImpl passes each one the placement name
 * the provider reports.
 */
package com.cydero.ads;

import com.cydero.ads.manager.enums.AdFailureReason;

/**
 * Events of Ads.showContextualAd for one placement.
 */
public interface ContextualAdShowListener {
    void onContextualAdShown(String placementId);

    void onContextualAdDismissed(String placementId);

    void onFailure(AdFailureReason reason, String placementId);
}
