package com.cydero.ads.banner.interfaces;

import android.view.View;

import com.cydero.ads.manager.enums.AdFailureReason;

public interface BannerProviderListener {
    /**
     * The banner's view, to be placed, and its handle; called before any load result.
     */
    void onBannerCreated(View bannerView, AdBanner adBanner);

    void onBannerAdLoaded();

    void onBannerLoadFailed(AdBanner adBanner, AdFailureReason reason);

    void onBannerClicked();
}
