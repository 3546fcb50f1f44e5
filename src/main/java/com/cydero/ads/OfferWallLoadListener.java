/*
 * Tells the caller whether the offer wall placement loaded, or why not.
 */
package com.cydero.ads;

import com.cydero.ads.manager.enums.AdFailureReason;

/**
 * Result of Ads.loadOfferWall.
 */
public interface OfferWallLoadListener {
    void onOfferWallLoaded();

    void onFailure(AdFailureReason reason);
}
