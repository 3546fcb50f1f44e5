/*
 * Turns the public ad calls into calls on the networks held by Providers, wrapping each caller's
 * listener in a provider listener that renames the events. Banner state lives in fields: the
 * hosting activity, the banner handle and at most one pending reload. Reloads run on the main
 * thread through a main-looper Handler, and each one calls placeBannerAd again, which replaces the
 * old banner. readyZones records which incentivized zones have an ad ready. Only resumed, paused
 * and destroyed events reach the MoPub mediator, and destroying the banner's activity tears the
 * banner down.
 */
package com.cydero.ads.manager.impls;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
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
import com.cydero.ads.banner.interfaces.AdBanner;
import com.cydero.ads.banner.interfaces.BannerProviderListener;
import com.cydero.ads.contextualAd.interfaces.ContextualAdMediator;
import com.cydero.ads.contextualAd.interfaces.ContextualAdProviderLoadListener;
import com.cydero.ads.contextualAd.interfaces.ContextualAdProviderShowListener;
import com.cydero.ads.interstitial.interfaces.InterstitialProviderLoadListener;
import com.cydero.ads.interstitial.interfaces.InterstitialProviderShowListener;
import com.cydero.ads.manager.enums.AdFailureReason;
import com.cydero.ads.manager.interfaces.AdManager;
import com.cydero.ads.manager.interfaces.AdManagerConfig;
import com.cydero.ads.networks.Providers;
import com.cydero.ads.networks.tapjoy.TapjoyMediator;
import com.cydero.ads.utils.EmptyActivityLifecycleCallbacks;
import com.cydero.ads.utils.keywords.KeywordStore;
import com.cydero.ads.utils.keywords.KeywordStoreImpl;

import java.util.HashSet;
import java.util.Set;

/**
 * Banners and interstitials go to MoPub; incentivized ads (one Tapjoy placement per zone), the offer
 * wall and contextual ads go to Tapjoy. A loaded banner is replaced after the refresh interval, a
 * failed one after the retry interval (0 turns either off). Networks come from Providers, so load
 * and show calls need Ads.init first.
 */
public class AdManagerImpl extends EmptyActivityLifecycleCallbacks implements AdManager {
    /**
     * Bound to the main looper, so delayed banner reloads run on the UI thread, where views may be
     * changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Zones whose last load succeeded and that have not been shown since.
     */
    private final Set<String> readyZones = new HashSet<>();
    /**
     * A fresh KeywordStoreImpl until init replaces it with the caller's store.
     */
    private KeywordStore keywordStore = new KeywordStoreImpl();
    /**
     * Gets resumed, paused and destroyed events; init swaps in the MoPub mediator.
     */
    private Application.ActivityLifecycleCallbacks mediatorCallbacks = new EmptyActivityLifecycleCallbacks();
    /**
     * Delay before a banner that loaded is replaced; 0 or less stops refreshing.
     */
    private long refreshIntervalMilliseconds = 30000;
    /**
     * Delay before retrying after a banner failed to load; 0 or less stops retries.
     */
    private long retryIntervalMilliseconds = 10000;
    /**
     * The activity whose destruction tears the current banner down; it is set and cleared together
     * with banner, so it is null whenever banner is null.
     */
    private Activity bannerActivity;
    private AdBanner banner;
    /**
     * At most one reload is pending, because every new schedule cancels the previous one first.
     */
    private Runnable bannerReload;

    /**
     * Getting the mediator calls Providers.getInstance, which throws IllegalStateException if
     * Providers was not initialized first.
     */
    public AdManager init(final Application application, final AdManagerConfig config,
                          final KeywordStore keywordStore) {
        this.keywordStore = keywordStore;
        // MoPub watches the activities to tell when its own full-screen activities close.
        mediatorCallbacks = Providers.getInstance().getMopub();
        return this;
    }

    @Override
    public void setRefreshIntervalMilliseconds(final long refreshIntervalMilliseconds) {
        this.refreshIntervalMilliseconds = refreshIntervalMilliseconds;
    }

    @Override
    public void setRetryIntervalMilliseconds(final long retryIntervalMilliseconds) {
        this.retryIntervalMilliseconds = retryIntervalMilliseconds;
    }

    @Override
    public void placeBannerAd(final Activity activity, final FrameLayout adView,
                              final BannerListener listener) {
        // Dropping any pending reload first keeps a direct call and a scheduled one from both
        // creating a banner.
        cancelBannerReload();
        Providers.getInstance().getMopub().createBannerAd(activity, new BannerProviderListener() {
            @Override
            public void onBannerCreated(final View bannerView, final AdBanner adBanner) {
                // The previous banner is destroyed only once its replacement exists, so the old
                // view stays visible until the swap.
                destroyBanner();
                bannerActivity = activity;
                banner = adBanner;
                // adView ends up holding only the current banner's view.
                adView.removeAllViews();
                adView.addView(bannerView);
            }

            @Override
            public void onBannerAdLoaded() {
                listener.onBannerLoaded();
                // Example: with the default 30000 ms, a banner that loads is replaced by a new
                // placeBannerAd call 30 seconds later.
                reloadBannerAfter(refreshIntervalMilliseconds, activity, adView, listener);
            }

            @Override
            public void onBannerLoadFailed(final AdBanner adBanner, final AdFailureReason reason) {
                listener.onBannerFailed(reason);
                // With the default 10000 ms, a failed load is tried again 10 seconds later.
                reloadBannerAfter(retryIntervalMilliseconds, activity, adView, listener);
            }

            @Override
            public void onBannerClicked() {
                listener.onBannerClicked();
            }
        });
    }

    /**
     * Schedules placeBannerAd with the same arguments on the main-looper handler; with a delay of
     * 0 or less nothing is scheduled and the banner stays as it is.
     */
    private void reloadBannerAfter(final long delayMilliseconds, final Activity activity,
                                   final FrameLayout adView, final BannerListener listener) {
        if (delayMilliseconds <= 0) {
            return;
        }
        cancelBannerReload();
        bannerReload = new Runnable() {
            @Override
            public void run() {
                // Re-entering placeBannerAd cancels this runnable's own entry and starts a new
                // banner cycle.
                placeBannerAd(activity, adView, listener);
            }
        };
        handler.postDelayed(bannerReload, delayMilliseconds);
    }

    /**
     * Removing the callbacks before clearing the field stops a queued runnable from firing later.
     */
    private void cancelBannerReload() {
        if (bannerReload != null) {
            handler.removeCallbacks(bannerReload);
            bannerReload = null;
        }
    }

    /**
     * Clears the handle and the activity together, so onActivityDestroyed no longer matches the
     * old activity.
     */
    private void destroyBanner() {
        if (banner != null) {
            banner.destroy();
            banner = null;
            bannerActivity = null;
        }
    }

    @Override
    public void loadInterstitialAd(final Activity activity, final InterstitialLoadListener listener) {
        // The interstitial calls only rename MoPub's events for the caller's listener, and failure
        // reasons pass through unchanged.
        Providers.getInstance().getMopub().loadInterstitialAd(activity, new InterstitialProviderLoadListener() {
            @Override
            public void onInterstitialReady() {
                listener.onInterstitialLoaded();
            }

            @Override
            public void onInterstitialLoadFailure(final AdFailureReason reason) {
                listener.onFailure(reason);
            }
        });
    }

    @Override
    public void showInterstitialAd(final Activity activity, final InterstitialShowListener listener) {
        Providers.getInstance().getMopub().showInterstitialAd(activity, new InterstitialProviderShowListener() {
            @Override
            public void onInterstitialShown() {
                listener.onInterstitialShown();
            }

            @Override
            public void onInterstitialDismissed() {
                listener.onInterstitialDismissed();
            }

            @Override
            public void onInterstitialShowFailure(final AdFailureReason reason) {
                listener.onFailure(reason);
            }
        });
    }

    @Override
    public void loadIncentivizedAd(final Activity activity, final String zoneId,
                                   final IncentivizedLoadListener listener) {
        // The zone id serves as the Tapjoy placement name.
        contextual(activity).loadContextualAd(activity, zoneId, new ContextualAdProviderLoadListener() {
            @Override
            public void onContextualAdReady(final String placement) {
                // Example: after zone z1 reports ready, isIncentivizedAvailable("z1") is true
                // until z1 is shown or a later load of z1 fails.
                readyZones.add(zoneId);
                listener.onIncentivizedLoaded(zoneId);
            }

            @Override
            public void onFailure(final AdFailureReason failReason, final String placement) {
                readyZones.remove(zoneId);
                // Events report the caller's zoneId, not the placement name the provider passes
                // back.
                listener.onFailure(zoneId, failReason);
            }
        });
    }

    @Override
    public void showIncentivizedAd(final Activity activity, final String zoneId,
                                   final IncentivizedShowListener listener) {
        // Cleared before the show starts, so a zone counts as available once per successful load,
        // even if the show then fails.
        readyZones.remove(zoneId);
        contextual(activity).showContextualAd(activity, zoneId, new ContextualAdProviderShowListener() {
            @Override
            public void onContextualAdShowing(final String placement) {
                listener.onIncentivizedShown(zoneId);
            }

            @Override
            public void onContextualAdDismissed(final String placement) {
                listener.onIncentivizedDismissed(zoneId);
            }

            @Override
            public void onFailure(final AdFailureReason failReason, final String placement) {
                listener.onFailure(zoneId, failReason);
            }
        });
    }

    @Override
    public boolean isIncentivizedAvailable(final String zoneId) {
        return readyZones.contains(zoneId);
    }

    @Override
    public void loadOfferWall(final Activity activity, final OfferWallLoadListener listener) {
        // The offer wall is a contextual load of the placement named in the Tapjoy config.
        contextual(activity).loadContextualAd(activity, offerWallPlacement(), new ContextualAdProviderLoadListener() {
            @Override
            public void onContextualAdReady(final String placement) {
                listener.onOfferWallLoaded();
            }

            @Override
            public void onFailure(final AdFailureReason failReason, final String placement) {
                listener.onFailure(failReason);
            }
        });
    }

    @Override
    public void showOfferWall(final Activity activity, final OfferWallShowListener listener) {
        contextual(activity).showContextualAd(activity, offerWallPlacement(), new ContextualAdProviderShowListener() {
            @Override
            public void onContextualAdShowing(final String placement) {
                listener.onOfferWallShown();
            }

            @Override
            public void onContextualAdDismissed(final String placement) {
                listener.onOfferWallDismissed();
            }

            @Override
            public void onFailure(final AdFailureReason failReason, final String placement) {
                listener.onFailure(failReason);
            }
        });
    }

    @Override
    public void loadContextualAd(final Activity activity, final String placementId,
                                 final ContextualAdLoadListener listener) {
        // Unlike the zone calls, these pass on the placement name the provider reports.
        contextual(activity).loadContextualAd(activity, placementId, new ContextualAdProviderLoadListener() {
            @Override
            public void onContextualAdReady(final String placement) {
                listener.onContextualAdLoaded(placement);
            }

            @Override
            public void onFailure(final AdFailureReason failReason, final String placement) {
                listener.onFailure(failReason, placement);
            }
        });
    }

    @Override
    public void showContextualAd(final Activity activity, final String placementId,
                                 final ContextualAdShowListener listener) {
        contextual(activity).showContextualAd(activity, placementId, new ContextualAdProviderShowListener() {
            @Override
            public void onContextualAdShowing(final String placement) {
                listener.onContextualAdShown(placement);
            }

            @Override
            public void onContextualAdDismissed(final String placement) {
                listener.onContextualAdDismissed(placement);
            }

            @Override
            public void onFailure(final AdFailureReason failReason, final String placement) {
                listener.onFailure(failReason, placement);
            }
        });
    }

    /**
     * Builds a new TapjoyMediator on each call over the shared Tapjoy provider; getTapjoy also
     * points Tapjoy at this activity and creates the provider on first use.
     */
    private static ContextualAdMediator contextual(final Activity activity) {
        final Providers providers = Providers.getInstance();
        return new TapjoyMediator(providers.getTapjoy(activity), providers.getConfig().getTapjoyConfig());
    }

    private static String offerWallPlacement() {
        // Read from the config on each call, so it follows whatever Providers currently holds.
        return Providers.getInstance().getConfig().getTapjoyConfig().offerWallPlacement;
    }

    @Override
    public KeywordStore getKeywordStore() {
        return keywordStore;
    }

    @Override
    public void onActivityResumed(final Activity activity) {
        // Before init this goes to the default callbacks object, and after init to the MoPub
        // mediator.
        mediatorCallbacks.onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(final Activity activity) {
        mediatorCallbacks.onActivityPaused(activity);
    }

    @Override
    public void onActivityDestroyed(final Activity activity) {
        mediatorCallbacks.onActivityDestroyed(activity);
        // Cancelling before destroying keeps a pending reload from placing a new banner into the
        // destroyed activity's view.
        if (activity == bannerActivity) {
            cancelBannerReload();
            destroyBanner();
        }
    }
}
