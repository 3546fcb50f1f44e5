/*
 * Reports whether the offer wall was shown and dismissed, or failed with a reason.
 */
package com.cydero.ads;

import com.cydero.ads.manager.enums.AdFailureReason;

/**
 * Events of Ads.showOfferWall.
 */
public interface OfferWallShowListener {
    void onOfferWallShown();

    void onOfferWallDismissed();

    void onFailure(AdFailureReason reason);
}
