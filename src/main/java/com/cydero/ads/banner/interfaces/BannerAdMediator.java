package com.cydero.ads.banner.interfaces;

import android.app.Activity;

import com.cydero.ads.utils.logging.enums.AdNetwork;

/**
 * An ad network that creates and loads banners.
 */
public interface BannerAdMediator {
    void createBannerAd(Activity activity, BannerProviderListener listener);

    AdNetwork network();
}
