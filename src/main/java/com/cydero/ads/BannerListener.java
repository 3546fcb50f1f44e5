package com.cydero.ads;

import com.cydero.ads.manager.enums.AdFailureReason;

/**
 * Events of a banner placed with Ads.placeBannerAd.
 */
public interface BannerListener {
    void onBannerLoaded();

    void onBannerFailed(AdFailureReason reason);

    void onBannerClicked();
}
