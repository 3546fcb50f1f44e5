/*
 * Extending ActivityLifecycleCallbacks lets one object take the app's activity events as well as
 * serve the ad calls.
 */
package com.cydero.ads.manager.interfaces;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import com.cydero.ads.BannerListener;
import com.cydero.ads.ContextualAdLoadListener;
import com.cydero.ads.ContextualAdShowListener;
import com.cydero.ads.IncentivizedLoadListener;
import com.cydero.ads.IncentivizedShowListener;
import com.cydero.ads.InterstitialLoadListener;
import com.cydero.ads.InterstitialShowListener;
import com.cydero.ads.OfferWallLoadListener;
import com.cydero.ads.OfferWallShowListener;
import com.cydero.ads.utils.keywords.KeywordStore;

/**
 * Places, loads and shows ads through the ad networks; it follows the activity lifecycle.
 */
public interface AdManager extends Application.ActivityLifecycleCallbacks {
    /**
     * In AdManagerImpl this delays the replacement of a loaded banner, and 0 or less turns
     * replacement off; it affects loads that finish after the call.
     */
    void setRefreshIntervalMilliseconds(long refreshIntervalMilliseconds);

    /**
     * In AdManagerImpl this delays the retry after a failed banner load, and 0 or less turns
     * retries off.
     */
    void setRetryIntervalMilliseconds(long retryIntervalMilliseconds);

    void placeBannerAd(Activity activity, FrameLayout adView, BannerListener listener);

    void loadInterstitialAd(Activity activity, InterstitialLoadListener listener);

    void showInterstitialAd(Activity activity, InterstitialShowListener listener);

    void loadIncentivizedAd(Activity activity, String zoneId, IncentivizedLoadListener listener);

    /**
     * In AdManagerImpl the zone stops counting as available as soon as this is called.
     */
    void showIncentivizedAd(Activity activity, String zoneId, IncentivizedShowListener listener);

    /**
     * True only between a successful load of the zone and its next show or failed load.
     */
    boolean isIncentivizedAvailable(String zoneId);

    void loadOfferWall(Activity activity, OfferWallLoadListener listener);

    void showOfferWall(Activity activity, OfferWallShowListener listener);

    void loadContextualAd(Activity activity, String placementId, ContextualAdLoadListener listener);

    void showContextualAd(Activity activity, String placementId, ContextualAdShowListener listener);

    KeywordStore getKeywordStore();
}
