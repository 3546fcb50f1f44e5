package com.cydero.ads.noop;

import com.cydero.ads.BannerListener;
import com.cydero.ads.manager.enums.AdFailureReason;

/**
 * Ignores every event; Ads uses it when the app passes no listener.
 */
public class NoOpBannerListener implements BannerListener {
    @Override
    public void onBannerLoaded() {
    }

    @Override
    public void onBannerFailed(AdFailureReason reason) {
    }

    @Override
    public void onBannerClicked() {
    }
}
