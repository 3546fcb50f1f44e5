package com.cydero.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.cydero.ads.manager.enums.AdFailureReason;
import com.cydero.ads.manager.impls.AdManagerConfigImpl;
import com.cydero.ads.manager.impls.AdManagerImpl;
import com.cydero.ads.manager.interfaces.AdManager;
import com.cydero.ads.manager.interfaces.AdManagerConfig;
import com.cydero.ads.networks.Providers;
import com.cydero.ads.networks.tapjoy.TapjoyAppLaunchAdProvider;
import com.cydero.ads.noop.NoOpBannerListener;
import com.cydero.ads.noop.NoOpContextualAdLoadListener;
import com.cydero.ads.noop.NoOpContextualAdShowListener;
import com.cydero.ads.noop.NoOpIncentivizedLoadListener;
import com.cydero.ads.noop.NoOpIncentivizedShowListener;
import com.cydero.ads.noop.NoOpInterstitialLoadListener;
import com.cydero.ads.noop.NoOpInterstitialShowListener;
import com.cydero.ads.noop.NoOpLaunchAdShowListener;
import com.cydero.ads.noop.NoOpOfferWallLoadListener;
import com.cydero.ads.noop.NoOpOfferWallShowListener;
import com.cydero.ads.utils.EmptyActivityLifecycleCallbacks;
import com.cydero.ads.utils.analytics.AdEventListener;
import com.cydero.ads.utils.analytics.AdEventManager;
import com.cydero.ads.utils.analytics.TitanEventListener;
import com.cydero.ads.utils.iap.IapObserver;
import com.cydero.ads.utils.keywords.KeywordStore;
import com.cydero.ads.utils.keywords.KeywordStoreImpl;
import com.cydero.ads.utils.logging.AdLog;
import com.cydero.ads.utils.logging.AdLogger;
import com.cydero.ads.utils.logging.LogEntry;
import com.tapjoy.Tapjoy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * <p/>
 * Cydero Ads SDK
 */
public class Ads {
    public static final String INTENT_ACTION_REMOVE_ADS = "com.cydero.ads.remove_ads";
    /**
     * The ads sdk version.
     */
    private static final String ADS_SDK_VERSION = "5.3.0";
    /**
     * All SDK state is static, so there is one configuration, manager and current activity for
     * each process.
     */
    private static AdManagerConfig config;
    private static Boolean isDebug;
    /**
     * Holds the resumed activity only. It is set on resume and cleared on pause by the callbacks
     * below.
     */
    private static Activity currentActivity;
    private static Application application;
    private static AdManager adManager;
    private static TitanEventListener titanListener;
    /**
     * A single instance held in a field, so enableLogging(false) can unregister the logger that
     * enableLogging(true) registered.
     */
    private static AdLogger lunaLogger = new AdLogger() {
        @Override
        public void log(final LogEntry logEntry) {
            Log.d("Ads-SDK", logEntry.toLogString());
        }
    };

    /**
     * Only resume and pause are overridden. The other lifecycle events keep the empty behavior.
     */
    private static Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new EmptyActivityLifecycleCallbacks() {
        @Override
        public void onActivityResumed(final Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityPaused(final Activity activity) {
            // Between a pause and the next resume there is no current activity. Load and show
            // calls made then fail at once with NO_ACTIVITY.
            currentActivity = null;
        }
    };

    /**
     * Initialize the Cydero Ads SDK. Should only be called once.
     *
     * @param activity  Activity at the time of app startup.
     * @param isDebug   Debug mode.
     */
    public static void init(final Activity activity, final Boolean isDebug) {
        // isDebug is unboxed to boolean for getConfig, so a null value throws NullPointerException
        // here.
        init(activity, getConfig(activity.getApplication(), isDebug), isDebug);
    }

    /**
     * Initialize the Cydero Ads SDK. Should only be called once.
     *
     * @param activity  Activity at the time of app startup.
     * @param config    Ads SDK configuration.
     * @param isDebug   Debug mode.
     */
    public static void init(final Activity activity, final AdManagerConfig config, final Boolean isDebug) {
        final Application application = activity.getApplication();
        init(application, activity, config, isDebug);
    }

    /**
     * Initialize the Cydero Ads SDK. Should only be called once.
     *
     * @param application Application at time of app start
     * @param isDebug     Debug mode.
     */
    // Defer initialization of providers.
    public static void init(final Application application, final Boolean isDebug) {
        // As above, a null isDebug throws NullPointerException when it is unboxed.
        init(application, null, getConfig(application, isDebug), isDebug);
    }

    /**
     * Initialize the Cydero Ads SDK. Should only be called once.
     *
     * @param application Application at time of app start
     * @param activity Allow initialization of providers. Only used for non-lazy init providers.
     * @param config   Ads SDK configuration.
     * @param isDebug  Debug mode.
     */
    private static void init(final Application application,
                             @Nullable final Activity activity,
                             final AdManagerConfig config,
                             final Boolean isDebug) {
        // Fields are set before providers and the ad manager are built, so getIsDebug and
        // getConfig already return this call's values while those are being built.
        Ads.isDebug = isDebug;

        Ads.config = config;
        // Set here as well as by the lifecycle callbacks, so calls made before the next resume can
        // already use the startup activity.
        currentActivity = activity;

        // Enable analytics forwarding by default.
        enableAnalytics(true);

        // Providers are set up before the ad manager is created, and both get the keyword store
        // for the same application.
        Providers.init(application, config, KeywordStoreImpl.getStore(application));
        // This replaces any manager that getAdManager created lazily before init.
        adManager = new AdManagerImpl().init(application, config, KeywordStoreImpl.getStore(application));

        Ads.application = application;
        // Callbacks run in the order they are registered, so currentActivity is already updated
        // when the ad manager sees a resume, and already cleared when it sees a pause.
        Ads.application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        Ads.application.registerActivityLifecycleCallbacks(getAdManager());

        // There's no need to run through this routine if we have no activity to work with.
        if (currentActivity != null) {
            immediateInitProviders(currentActivity);
            // Simulate lifecycle callbacks for the already running activity.
            runActivityCallbacks(currentActivity);
        }
    }

    // Eagerly creates the Tapjoy provider for the given activity.
    private static void immediateInitProviders(final Activity activity) {
        // The return value is discarded. The call is made for the side effect of creating the
        // Tapjoy provider for this activity.
        Providers.getInstance().getTapjoy(activity);
    }

    /**
     * Get the Cydero Ads SDK version.
     */
    public static String getAdsSDKVersion() {
        return ADS_SDK_VERSION;
    }

    /**
     * Does nothing while there is no resumed activity.
     */
    public static void initOnAppLaunchAd() {
        if (currentActivity != null) {
            TapjoyAppLaunchAdProvider.getInstance(currentActivity).init(currentActivity);
        }
    }

    /**
     * Init usually runs after the activity has been created and resumed, so the callbacks
     * registered in init have missed those events. This replays them in the platform's order so
     * both listeners start from the same state as a normal launch.
     */
    private static void runActivityCallbacks(final Activity activity) {
        // A null bundle stands for a fresh start with no saved state.
        activityLifecycleCallbacks.onActivityCreated(activity, null);
        activityLifecycleCallbacks.onActivityResumed(activity);
        // Created, started, resumed: the ad manager gets the full sequence, while the local
        // callbacks only react to resume.
        getAdManager().onActivityCreated(activity, null);
        getAdManager().onActivityStarted(activity);
        getAdManager().onActivityResumed(activity);
    }

    public static void setGcmSenderId(final String gcmSenderId) {
        // Null or empty sender ids are ignored, and any sender already set stays in place.
        if (gcmSenderId != null && !gcmSenderId.isEmpty()) {
            Tapjoy.setGcmSender(gcmSenderId);
        }
    }

    /**
     * Set the interval after which banner ads are refreshed.
     *
     * @param refreshIntervalMilliseconds Interval between refreshes.
     */
    public static void setRefreshIntervalMilliseconds(long refreshIntervalMilliseconds) {
        getAdManager().setRefreshIntervalMilliseconds(refreshIntervalMilliseconds);
    }

    /**
     * Set the retry interval.
     *
     * @param retryIntervalMilliseconds Interval between retries.
     */
    public static void setRetryIntervalMilliseconds(final long retryIntervalMilliseconds) {
        // Passed through to the ad manager without validation.
        getAdManager().setRetryIntervalMilliseconds(retryIntervalMilliseconds);
    }

    /**
     * Place a banner ad.
     *
     * @param activity Activity to place the ad within.
     * @param adView   Frame Layout containing the ad.
     */
    public static void placeBannerAd(final Activity activity,
                                     final FrameLayout adView) {
        placeBannerAd(activity, adView, null);
    }

    /**
     * Place a banner ad.
     *
     * @param activity Activity to place the ad within.
     * @param adView   Frame Layout containing the ad.
     * @param listener Banner ad listener.
     */
    public static void placeBannerAd(final Activity activity,
                                     final FrameLayout adView,
                                     final @Nullable BannerListener listener) {
        // A no-op listener replaces null, so the ad manager always gets a non-null listener.
        final BannerListener adListener;
        if (listener != null) {
            adListener = listener;
        } else {
            adListener = new NoOpBannerListener();
        }
        getAdManager().placeBannerAd(activity, adView, adListener);
    }

    /**
     * Load interstitial ad.
     */
    public static void loadInterstitialAd() {
        loadInterstitialAd(null);
    }

    /**
     * Load interstitial ad.
     *
     * @param listener Provide an interstitial load listener.
     */
    public static void loadInterstitialAd(@Nullable final InterstitialLoadListener listener) {
        final InterstitialLoadListener adLoadListener;
        if (listener != null) {
            adLoadListener = listener;
        } else {
            adLoadListener = new NoOpInterstitialLoadListener();
        }
        // The failure goes to the listener on the calling thread before this method returns, not
        // through the ad manager. The listener is never null by this point.
        if (currentActivity != null) {
            loadInterstitialAd(currentActivity, adLoadListener);
        } else {
            adLoadListener.onFailure(AdFailureReason.NO_ACTIVITY);
        }
    }

    /**
     * Show interstitial ad.
     */
    public static void showInterstitialAd() {
        showInterstitialAd(null);
    }

    /**
     * Show interstitial ad.
     *
     * @param listener Provide an interstitial show listener.
     */
    public static void showInterstitialAd(@Nullable final InterstitialShowListener listener) {
        final InterstitialShowListener adInterstitialShowListener;
        if (listener != null) {
            adInterstitialShowListener = listener;
        } else {
            adInterstitialShowListener = new NoOpInterstitialShowListener();
        }
        if (currentActivity != null) {
            showInterstitialAd(currentActivity, adInterstitialShowListener);
        } else {
            adInterstitialShowListener.onFailure(AdFailureReason.NO_ACTIVITY);
        }
    }

    /**
     * Load incentivized ad.
     *
     * @param zoneId Zone identifier for the incentivized ad.
     */
    public static void loadIncentivizedAd(final String zoneId) {
        loadIncentivizedAd(zoneId, null);
    }

    /**
     * Load incentivized ad.
     *
     * @param zoneId   Zone identifier for the incentivized ad.
     * @param listener Incentivized ad listener.
     */
    public static void loadIncentivizedAd(final String zoneId,
                                          @Nullable final IncentivizedLoadListener listener) {
        final IncentivizedLoadListener adIncentivizedLoadListener;
        if (listener != null) {
            adIncentivizedLoadListener = listener;
        } else {
            adIncentivizedLoadListener = new NoOpIncentivizedLoadListener();
        }
        if (currentActivity != null) {
            loadIncentivizedAd(currentActivity, zoneId, adIncentivizedLoadListener);
        } else {
            adIncentivizedLoadListener.onFailure(zoneId, AdFailureReason.NO_ACTIVITY);
        }
    }

    /**
     * Show incentivized ad.
     *
     * @param zoneId Zone identifier for the incentivized ad.
     */
    public static void showIncentivizedAd(final String zoneId) {
        showIncentivizedAd(zoneId, null);
    }

    /**
     * Show incentivized ad.
     *
     * @param zoneId   Zone identifier for the incentivized ad.
     * @param listener Incentivized show listener.
     */
    public static void showIncentivizedAd(final String zoneId,
                                          @Nullable final IncentivizedShowListener listener) {
        final IncentivizedShowListener adIncentivizedShowListener;
        if (listener != null) {
            adIncentivizedShowListener = listener;
        } else {
            adIncentivizedShowListener = new NoOpIncentivizedShowListener();
        }
        if (currentActivity != null) {
            showIncentivizedAd(currentActivity, zoneId, adIncentivizedShowListener);
        } else {
            adIncentivizedShowListener.onFailure(zoneId, AdFailureReason.NO_ACTIVITY);
        }
    }

    /**
     * Get the availability of an incentivized ad.
     *
     * @param zoneId Zone identifier for the incentivized ad.
     * @return True if available, else false.
     */
    public static boolean isIncentivizedAvailable(final String zoneId) {
        return getAdManager().isIncentivizedAvailable(zoneId);
    }

    /**
     * Load offer wall.
     */
    public static void loadOfferWall() {
        loadOfferWall(null);
    }

    /**
     * Load offer wall.
     *
     * @param listener Offer wall load listener.
     */
    public static void loadOfferWall(@Nullable final OfferWallLoadListener listener) {
        final OfferWallLoadListener adOfferWallLoadListener;
        if (listener != null) {
            adOfferWallLoadListener = listener;
        } else {
            adOfferWallLoadListener = new NoOpOfferWallLoadListener();
        }
        if (currentActivity != null) {
            loadOfferWall(currentActivity, adOfferWallLoadListener);
        } else {
            adOfferWallLoadListener.onFailure(AdFailureReason.NO_ACTIVITY);
        }
    }

    /**
     * Show offer wall.
     */
    public static void showOfferWall() {
        showOfferWall(null);
    }

    /**
     * Show offer wall.
     *
     * @param listener Offer wall show listener.
     */
    public static void showOfferWall(@Nullable final OfferWallShowListener listener) {
        final OfferWallShowListener adOfferWallShowListener;
        if (listener != null) {
            adOfferWallShowListener = listener;
        } else {
            adOfferWallShowListener = new NoOpOfferWallShowListener();
        }
        if (currentActivity != null) {
            showOfferWall(currentActivity, adOfferWallShowListener);
        } else {
            adOfferWallShowListener.onFailure(AdFailureReason.NO_ACTIVITY);
        }
    }

    /**
     * Load an ad for the provided {@code placementId}.
     *
     * @param placementId Provider placement id.
     * @param listener    Provider load listener.
     */
    public static void loadContextualAd(final String placementId,
                                        @Nullable final ContextualAdLoadListener listener) {
        final ContextualAdLoadListener adContextualAdLoadListener;
        if (listener != null) {
            adContextualAdLoadListener = listener;
        } else {
            adContextualAdLoadListener = new NoOpContextualAdLoadListener();
        }
        if (currentActivity != null) {
            loadContextualAd(currentActivity, placementId, adContextualAdLoadListener);
        } else {
            adContextualAdLoadListener.onFailure(AdFailureReason.NO_ACTIVITY, placementId);
        }
    }

    /**
     * Load an ad for the provided {@code placementId}.
     *
     * @param activity    Activity to load content on.
     * @param placementId Provider placement id.
     * @param listener    Provider load listener.
     */
    public static void loadContextualAd(@NotNull final Activity activity,
                                        final String placementId,
                                        @Nullable final ContextualAdLoadListener listener) {
        final ContextualAdLoadListener adContextualAdLoadListener;
        if (listener != null) {
            adContextualAdLoadListener = listener;
        } else {
            adContextualAdLoadListener = new NoOpContextualAdLoadListener();
        }
        getAdManager().loadContextualAd(activity, placementId, adContextualAdLoadListener);
    }

    /**
     * Show an ad for the provided {@code placementId}.
     *
     * @param placementId Provider placement id.
     * @param listener    Provider show listener.
     */
    public static void showContextualAd(final String placementId,
                                        @Nullable final ContextualAdShowListener listener) {
        final ContextualAdShowListener adContextualAdShowListener;
        if (listener != null) {
            adContextualAdShowListener = listener;
        } else {
            adContextualAdShowListener = new NoOpContextualAdShowListener();
        }
        if (currentActivity != null) {
            showContextualAd(currentActivity, placementId, adContextualAdShowListener);
        } else {
            adContextualAdShowListener.onFailure(AdFailureReason.NO_ACTIVITY, placementId);
        }
    }

    /**
     * Show an ad for the provided {@code placementId}.
     *
     * @param activity    Activity to show content on.
     * @param placementId Provider placement id.
     * @param listener    Provider show listener.
     */
    public static void showContextualAd(@NotNull final Activity activity,
                                        final String placementId,
                                        @Nullable final ContextualAdShowListener listener) {
        final ContextualAdShowListener adContextualAdShowListener;
        if (listener != null) {
            adContextualAdShowListener = listener;
        } else {
            adContextualAdShowListener = new NoOpContextualAdShowListener();
        }
        getAdManager().showContextualAd(activity, placementId, adContextualAdShowListener);
    }

    /**
     * Show on app launch ad.
     *
     * @param listener On app launch show listener.
     */
    public static void showOnAppLaunchAd(@Nullable final LaunchAdShowListener listener) {
        final LaunchAdShowListener adLaunchAdShowListener;
        if (listener != null) {
            adLaunchAdShowListener = listener;
        } else {
            adLaunchAdShowListener = new NoOpLaunchAdShowListener();
        }
        // Without a resumed activity the launch ad is not attempted, and the listener gets
        // onLaunchAdFailure with NO_ACTIVITY.
        if (currentActivity != null) {
            TapjoyAppLaunchAdProvider.getInstance(currentActivity)
                    .showOnAppLaunchAd(adLaunchAdShowListener);
        } else {
            adLaunchAdShowListener.onLaunchAdFailure(AdFailureReason.NO_ACTIVITY);
        }
    }

    /**
     * Track in-app purchase. This method should be called by the app (client) after an in-app purchase.
     *
     * @param storeSku        Store SKU of the purchased item.
     * @param gameSku         Game SKU of the purchased item.
     * @param amountUsdCents  Price of the purchased item, in US cents.
     * @param currencyCode    Currency code of the purchase.
     */
    public static void trackIap(@NotNull final String storeSku, @NotNull final String gameSku,
                                final int amountUsdCents, @NotNull final String currencyCode) {
        IapObserver.getInstance().postIapEvent(storeSku, gameSku, amountUsdCents, currencyCode);
    }

    public static void registerEventListener(final AdEventListener listener) {
        AdEventManager.registerListener(listener);
    }

    public static void unregisterEventListener(final AdEventListener listener) {
        AdEventManager.unregisterListener(listener);
    }

    /**
     * Init calls this with true, so analytics forwarding is on unless the app later passes false.
     */
    public static void enableAnalytics(boolean enabled) {
        if (enabled) {
            registerEventListener(getAnalyticsListener());
        } else {
            unregisterEventListener(getAnalyticsListener());
        }
    }

    private static void loadIncentivizedAd(@NotNull final Activity activity,
                                           @NotNull final String zoneId,
                                           @NotNull final IncentivizedLoadListener listener) {
        getAdManager().loadIncentivizedAd(activity, zoneId, listener);
    }

    private static void showIncentivizedAd(@NotNull final Activity activity,
                                           @NotNull final String zoneId,
                                           @NotNull final IncentivizedShowListener listener) {
        getAdManager().showIncentivizedAd(activity, zoneId, listener);
    }

    private static void loadInterstitialAd(@NotNull final Activity activity,
                                           @NotNull final InterstitialLoadListener listener) {
        getAdManager().loadInterstitialAd(activity, listener);
    }

    private static void showInterstitialAd(@NotNull final Activity activity,
                                           @NotNull final InterstitialShowListener listener) {
        getAdManager().showInterstitialAd(activity, listener);
    }

    private static void loadOfferWall(@NotNull final Activity activity,
                                      @NotNull final OfferWallLoadListener listener) {
        getAdManager().loadOfferWall(activity, listener);
    }

    private static void showOfferWall(@NotNull final Activity activity,
                                      @NotNull final OfferWallShowListener listener) {
        getAdManager().showOfferWall(activity, listener);
    }

    /**
     * Before init this returns a new AdManagerImpl without calling its init. Calls made early go
     * to that instance until init overwrites it.
     */
    private static AdManager getAdManager() {
        if (adManager == null) {
            adManager = new AdManagerImpl();
        }
        return adManager;
    }

    /**
     * One cached instance, so enableAnalytics(false) unregisters the same object that
     * enableAnalytics(true) registered.
     */
    private static TitanEventListener getAnalyticsListener() {
        if (titanListener == null) {
            titanListener = new TitanEventListener();
        }
        return titanListener;
    }

    public static AdManagerConfig getConfig() {
        return config;
    }

    /**
     * The first config built is cached. Later calls return it unchanged and ignore the isDebug
     * given here.
     */
    private static AdManagerConfig getConfig(final Context context, final boolean isDebug) {
        if (config == null) {
            config = AdManagerConfigImpl.fromResources(context, isDebug);
        }
        return config;
    }

    @Nullable
    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static Application getApplication() {
        return application;
    }

    public static boolean getIsDebug() {
        // A null isDebug (init never called) reads as false.
        return isDebug == null ? false : isDebug;
    }

    public static void enableLogging(boolean enable) {
        if (enable) {
            AdLog.registerAdLogger(lunaLogger);
        } else {
            AdLog.unregisterAdLogger(lunaLogger);
        }
    }

    /**
     * Keywords go to the store of the current manager. Before init, that is the lazily created
     * instance.
     */
    public static void putKeyword(final String key, final boolean value) {
        getAdManager().getKeywordStore().put(key, value);
    }

    public static void putKeyword(final String key, final int value) {
        getAdManager().getKeywordStore().put(key, value);
    }

    public static void putKeyword(final String key, final String value) {
        getAdManager().getKeywordStore().put(key, value);
    }

    public static void putKeyword(final String key, final boolean[] value) {
        getAdManager().getKeywordStore().put(key, value);
    }

    public static void putKeyword(final String key, final int[] value) {
        getAdManager().getKeywordStore().put(key, value);
    }

    public static void putKeyword(final String key, final String[] value) {
        getAdManager().getKeywordStore().put(key, value);
    }

    public static KeywordStore getKeywordStore() {
        return getAdManager().getKeywordStore();
    }
}
