/*
 * Adapts MoPub interstitials and banners to the program's mediator interfaces, logging each load
 * and display step through AdLog. An interstitial is loaded by loadInterstitialAd and shown by
 * showInterstitialAd, which swaps the load listener for a show listener. The moPubInterstitial and
 * showListener fields are shared with the activity lifecycle callbacks: returning from a MoPub
 * activity reports a dismissal, and destroying the interstitial's activity tears the interstitial
 * down. Banners are handed to the caller first and then loaded, with prebid keywords set around
 * the load call. Static helpers map MoPub error codes to failure reasons and build JSON strings
 * for errors and impression data.
 */
package com.cydero.ads.networks.mopub;

import android.app.Activity;
import android.util.Pair;

import com.mopub.common.MoPub;
import com.mopub.common.MoPubBrowser;
import com.mopub.mobileads.DefaultInterstitialAdListener;
import com.mopub.mobileads.MoPubActivity;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.mopub.mobileads.MraidActivity;
import com.mopub.mobileads.MraidVideoPlayerActivity;
import com.mopub.network.ImpressionData;
import com.cydero.ads.Ads;
import com.cydero.ads.banner.interfaces.AdBanner;
import com.cydero.ads.banner.interfaces.BannerAdMediator;
import com.cydero.ads.banner.interfaces.BannerProviderListener;
import com.cydero.ads.banner.prebid.AppnexusPrebid;
import com.cydero.ads.interstitial.interfaces.InterstitialAdMediator;
import com.cydero.ads.interstitial.interfaces.InterstitialInvalidationListener;
import com.cydero.ads.interstitial.interfaces.InterstitialProviderLoadListener;
import com.cydero.ads.interstitial.interfaces.InterstitialProviderShowListener;
import com.cydero.ads.manager.enums.AdFailureReason;
import com.cydero.ads.utils.EmptyActivityLifecycleCallbacks;
import com.cydero.ads.utils.JsonUtils;
import com.cydero.ads.utils.keywords.KeywordStore;
import com.cydero.ads.utils.keywords.KeywordStoreUpdateListener;
import com.cydero.ads.utils.logging.AdLog;
import com.cydero.ads.utils.logging.enums.AdNetwork;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import static com.cydero.ads.manager.enums.AdFailureReason.NETWORK_ERROR;
import static com.cydero.ads.manager.enums.AdFailureReason.NO_AD_AVAILABLE;
import static com.cydero.ads.manager.enums.AdFailureReason.UNSPECIFIED;
import static com.cydero.ads.utils.logging.enums.AdType.BANNER;
import static com.cydero.ads.utils.logging.enums.AdType.INTERSTITIAL;
import static com.cydero.ads.utils.logging.enums.EventType.AD_DISMISSED;
import static com.cydero.ads.utils.logging.enums.EventType.AD_DISPLAYED;
import static com.cydero.ads.utils.logging.enums.EventType.AD_DISPLAY_FAILED;
import static com.cydero.ads.utils.logging.enums.EventType.AD_DISPLAY_REQUESTED;
import static com.cydero.ads.utils.logging.enums.EventType.AD_LOAD_FAILED;
import static com.cydero.ads.utils.logging.enums.EventType.AD_LOAD_REQUESTED;
import static com.cydero.ads.utils.logging.enums.EventType.AD_LOAD_SUCCEEDED;
import static com.cydero.ads.utils.logging.enums.SystemLayer.MEDIATOR;

/**
 * Extends the empty lifecycle-callback base so that only the paused, resumed and destroyed hooks
 * need overriding, and listens to keyword-store updates to control MoPub location awareness.
 */
public class MopubMediator extends EmptyActivityLifecycleCallbacks implements InterstitialAdMediator, BannerAdMediator, KeywordStoreUpdateListener {

    /**
     * Set only while a shown interstitial is on screen and cleared on show failure or dismissal;
     * onActivityResumed reads it to report a dismissal when the user leaves MoPub's activities.
     */
    @Nullable
    private InterstitialProviderShowListener showListener;

    MopubConfig config;
    AppnexusPrebid appnexus;
    /**
     * The interstitial from the latest load; null before any load, after a failed load, and after
     * its activity is destroyed.
     */
    MoPubInterstitial moPubInterstitial;
    KeywordStore keywordStore;
    /**
     * Whether the most recently resumed activity was one of the MoPub ad activities checked by
     * isMopubActivity.
     */
    private boolean wasShowingMopubActivity;
    /**
     * Notified by invalidateInterstitial; registerInterstitialInvalidationListener keeps it free
     * of duplicates.
     */
    private final List<InterstitialInvalidationListener> interstitialInvalidationListeners =
            new ArrayList<>();
    /**
     * Passed to every new interstitial at load time, and pushed to the current one when replaced
     * through the setter.
     */
    private Map<String, Object> localInterstitialExtras = new HashMap<>();

    public MopubMediator(
            final MopubConfig config,
            final AppnexusPrebid appnexus,
            final KeywordStore keystore) {
        this.config = config;
        this.appnexus = appnexus;
        moPubInterstitial = null;
        this.keywordStore = keystore;
        // The keystore must be non-null; registering here routes location-tracking keyword changes
        // to onKeywordStoreUpdate.
        keywordStore.addUpdateListener(this);
    }

    @Override
    public void loadInterstitialAd(
            final Activity activity,
            final InterstitialProviderLoadListener listener) {

        AdLog.log(
                MEDIATOR,
                AdNetwork.MoPub,
                INTERSTITIAL,
                AD_LOAD_REQUESTED
        );

        // Each load builds a fresh interstitial through the overridable factory and overwrites the
        // field.
        moPubInterstitial = createInterstitialAd(activity, config.interstitialId);

        // Keywords are applied only when the store yields a non-null string.
        if(getKeywords() != null) {
            moPubInterstitial.setKeywords(getKeywords());
        }

        moPubInterstitial.setLocalExtras(getLocalInterstitialExtras());
        // This load listener stays attached until showInterstitialAd replaces it with a show
        // listener.
        moPubInterstitial.setInterstitialAdListener(createInterstitialLoadListener(listener));
        moPubInterstitial.load();

    }

    @NotNull
    protected DefaultInterstitialAdListener createInterstitialLoadListener(final @NotNull InterstitialProviderLoadListener listener) {
        return new DefaultInterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                AdLog.log(
                        MEDIATOR,
                        AdNetwork.MoPub,
                        INTERSTITIAL,
                        AD_LOAD_SUCCEEDED
                );
                listener.onInterstitialReady();
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                final AdFailureReason reason = getFailureReason(errorCode);
                AdLog.log(
                        MEDIATOR,
                        AdNetwork.MoPub,
                        INTERSTITIAL,
                        AD_LOAD_FAILED,
                        new Pair<String, Object>("Error", errorCode),
                        AdLog.reasonExtra(reason));
                // Order matters: invalidation listeners hear first, then the caller, and only then
                // is the interstitial destroyed and cleared, so a later show finds null and fails
                // with NO_AD_AVAILABLE.
                MopubMediator.this.invalidateInterstitial();
                listener.onInterstitialLoadFailure(reason);
                if (moPubInterstitial != null) {
                    moPubInterstitial.destroy();
                    moPubInterstitial = null;
                }
            }
        };
    }

    @Override
    public void showInterstitialAd(
            final Activity activity,
            final InterstitialProviderShowListener listener
    ) {
        AdLog.log(
                MEDIATOR,
                AdNetwork.MoPub,
                INTERSTITIAL,
                AD_DISPLAY_REQUESTED
        );
        // Showing needs a ready interstitial; for example, before any load or after a failed load
        // the field is null, so the call invalidates and reports NO_AD_AVAILABLE at once.
        if (moPubInterstitial != null && moPubInterstitial.isReady()) {
            // Kept so onActivityResumed can still report a dismissal if the user returns from a
            // MoPub activity.
            showListener = listener;

            moPubInterstitial.setInterstitialAdListener(createInterstitialShowListener(listener));

            moPubInterstitial.show();
        } else {
            AdLog.log(
                    MEDIATOR,
                    AdNetwork.MoPub,
                    INTERSTITIAL,
                    AD_DISPLAY_FAILED,
                    AdLog.reasonExtra(NO_AD_AVAILABLE)
            );
            invalidateInterstitial();
            listener.onInterstitialShowFailure(NO_AD_AVAILABLE);
        }
    }

    @NotNull
    protected DefaultInterstitialAdListener createInterstitialShowListener(final @NotNull InterstitialProviderShowListener listener) {
        return new DefaultInterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial mopubInterstitial) {
                // If MoPub reports a load while this show listener is attached, the listener stays
                // attached and the ad is shown straight away.
                mopubInterstitial.setInterstitialAdListener(this);
                mopubInterstitial.show();
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial mopubInterstitial, MoPubErrorCode errorCode) {
                final AdFailureReason reason = getFailureReason(errorCode);
                AdLog.log(
                        MEDIATOR,
                        AdNetwork.MoPub,
                        INTERSTITIAL,
                        AD_DISPLAY_FAILED,
                        new Pair<String, Object>("Error", errorCode),
                        AdLog.reasonExtra(reason)
                );

                // The listener is detached before the interstitial is destroyed; the
                // moPubInterstitial field itself is not cleared here.
                if(mopubInterstitial != null) {
                    mopubInterstitial.setInterstitialAdListener(null);
                    mopubInterstitial.destroy();
                }
                showListener = null;
                listener.onInterstitialShowFailure(reason);
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial mopubInterstitial) {
                AdLog.log(
                        MEDIATOR,
                        AdNetwork.MoPub,
                        INTERSTITIAL,
                        AD_DISPLAYED
                );
                listener.onInterstitialShown();

            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial mopubInterstitial) {
                AdLog.log(
                        MEDIATOR,
                        AdNetwork.MoPub,
                        INTERSTITIAL,
                        AD_DISMISSED
                );

                if(mopubInterstitial != null) {
                    mopubInterstitial.setInterstitialAdListener(null);
                    mopubInterstitial.destroy();
                }
                showListener = null;
                listener.onInterstitialDismissed();
            }
        };
    }

    /**
     * Passes this mediator to every registered listener in registration order; with none
     * registered it does nothing.
     */
    @Override
    public void invalidateInterstitial() {
        for (InterstitialInvalidationListener listener : interstitialInvalidationListeners) {
            listener.onInterstitialInvalidated(this);
        }
    }

    @Override
    public void registerInterstitialInvalidationListener(
            InterstitialInvalidationListener listener
    ) {
        // contains uses equals, so registering the same listener twice leaves one entry.
        if (!interstitialInvalidationListeners.contains(listener)) {
            interstitialInvalidationListeners.add(listener);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        //if a mopub activity was previously opened, but the most recent activity isn't mopub,
        //then we should send an onDismiss callback
        if (wasShowingMopubActivity && showListener != null && !isMopubActivity(activity)) {
            showListener.onInterstitialDismissed();
            showListener = null;
        }
        wasShowingMopubActivity = isMopubActivity(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (moPubInterstitial != null) {
            // Only the interstitial created for the destroyed activity is invalidated, destroyed
            // and cleared; interstitials of other activities are left alone.
            if (moPubInterstitial.getActivity().equals(activity)) {
                invalidateInterstitial();
                moPubInterstitial.destroy();
                moPubInterstitial = null;
            }
        }
    }

    /**
     * Treats MoPub's full-screen ad, MRAID, MRAID video and in-app browser activities as part of a
     * showing ad.
     */
    private static boolean isMopubActivity(Activity activity) {
        return activity instanceof MoPubActivity ||
                activity instanceof MraidActivity ||
                activity instanceof MraidVideoPlayerActivity ||
                activity instanceof MoPubBrowser;
    }

    /**
     * Overridable factory so subclasses can supply a different interstitial instance.
     */
    protected MoPubInterstitial createInterstitialAd(
            Activity activity,
            String interstitialId
    ) {
        return new MoPubInterstitial(activity, interstitialId);
    }

    /**
     * Overridable factory for the banner view, used by createBannerAd.
     */
    protected MoPubView createMoPubBannerAd(Activity activity) {
        return new MoPubView(activity);
    }

    @Override
    public void createBannerAd(final Activity activity, final BannerProviderListener listener) {
        AdLog.log(
                MEDIATOR,
                AdNetwork.MoPub,
                BANNER,
                AD_LOAD_REQUESTED
        );
        final MoPubView moPubView = createMoPubBannerAd(activity);
        // Autorefresh is off, so the view loads only when loadBannerAd calls loadAd.
        moPubView.setAutorefreshEnabled(false);

        final String keywords = getKeywords();
        if (keywords != null) {
            moPubView.setKeywords(keywords);
        }

        // Wrapper whose destroy releases the view; it is given to the caller on creation and again
        // with any load failure.
        final AdBanner adBanner = new AdBanner() {
            @Override
            public void destroy() {
                moPubView.destroy();
            }
        };

        // The caller receives the view and wrapper before loading begins.
        if (listener != null) {
            listener.onBannerCreated(moPubView, adBanner);
        }

        loadBannerAd(moPubView, listener, adBanner);
    }

    /**
     * Returns the live map rather than a copy, so edits by a caller affect the next interstitial
     * load.
     */
    public Map<String, Object> getLocalInterstitialExtras() {
        return localInterstitialExtras;
    }

    public void setLocalInterstitialExtras(Map<String, Object> localInterstitialExtras) {
        this.localInterstitialExtras = localInterstitialExtras;
        // Also applied to the current interstitial, if one exists, so a loaded ad sees the new
        // extras.
        if (moPubInterstitial != null) moPubInterstitial.setLocalExtras(localInterstitialExtras);
    }

    protected void loadBannerAd(
            final MoPubView moPubView,
            final BannerProviderListener listener,
            final AdBanner adBanner
    ) {
        moPubView.setAdUnitId(config.bannerId);
        moPubView.setBannerAdListener(createBannerAdListener(listener, adBanner));
        // Prebid keywords are set just before loadAd and removed right after it; the banner
        // listener sets them again once a load succeeds or fails.
        appnexus.setPreBidKeywords(moPubView);
        moPubView.loadAd();
        appnexus.removePreBidKeywords(moPubView);
    }

    @NotNull
    protected MoPubView.BannerAdListener createBannerAdListener(final BannerProviderListener listener, final AdBanner adBanner) {
        // Handles the load, failure and click callbacks, logging each load result and forwarding
        // it to the provider listener.
        return new EmptyBannerAdListener() {
            @Override
            public void onBannerLoaded(final MoPubView moPubView) {
                AdLog.log(
                        MEDIATOR,
                        AdNetwork.MoPub,
                        BANNER,
                        AD_LOAD_SUCCEEDED
                );
                listener.onBannerAdLoaded();
                appnexus.setPreBidKeywords(moPubView);
            }

            @Override
            public void onBannerFailed(
                    final MoPubView moPubView,
                    final MoPubErrorCode moPubErrorCode
            ) {
                AdLog.log(
                        MEDIATOR,
                        AdNetwork.MoPub,
                        BANNER,
                        AD_LOAD_FAILED,
                        new Pair<String, Object>("Error", moPubErrorCode),
                        AdLog.reasonExtra(getFailureReason(moPubErrorCode))
                );
                // The MoPub code is mapped once for the log entry and again here; both calls give
                // the same reason.
                listener.onBannerLoadFailed(
                        adBanner,
                        getFailureReason(moPubErrorCode)
                );
                appnexus.setPreBidKeywords(moPubView);
            }

            @Override
            public void onBannerClicked(final MoPubView moPubView) {
                listener.onBannerClicked();
            }
        };
    }

    @Nullable
    protected String getKeywords() {
        // Reads the global store from Ads, not the keywordStore field; null means no keywords to
        // apply.
        return Ads.getKeywordStore().toMopubString();
    }

    /**
     * NO_FILL maps to NO_AD_AVAILABLE, NETWORK_INVALID_STATE and NETWORK_TIMEOUT to NETWORK_ERROR,
     * and any other code to UNSPECIFIED; a switch on a null enum throws, so callers must pass a
     * non-null code, which is why getNetworkFailureReason checks for null first.
     */
    static AdFailureReason getFailureReason(final MoPubErrorCode moPubErrorCode) {
        switch (moPubErrorCode) {
            case NO_FILL:
                return NO_AD_AVAILABLE;
            case NETWORK_INVALID_STATE:
            case NETWORK_TIMEOUT:
                return NETWORK_ERROR;
            default:
                return UNSPECIFIED;
        }
    }

    /**
     * The error as the game receives it: reason (NO_FILL, NETWORK_ERROR or UNSPECIFIED, mapped as
     * in getFailureReason) and the code's name as message.
     */
    public static String createJsonString(MoPubErrorCode errorCode) {
        // A null code yields UNSPECIFIED with an empty message.
        return com.cydero.ads.networks.AdFailureReason.createJsonString(
                getNetworkFailureReason(errorCode), errorCode == null ? "" : errorCode.name());
    }

    public static String createJsonString(String networkId, String adUnitId) {
        // LinkedHashMap keeps insertion order, so the JSON lists network_id before adunit_id.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("network_id", networkId);
        map.put("adunit_id", adUnitId);
        return JsonUtils.toJsonString(map);
    }

    public static String createJsonString(String networkId, ImpressionData impressionData) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("network_id", networkId);
        // The impression's own JSON is embedded as a string value, or null when there is no
        // impression data.
        map.put("impression_data", impressionJson(impressionData));
        return JsonUtils.toJsonString(map);
    }

    public static String createJsonString(MoPubErrorCode errorCode, ImpressionData impressionData) {
        Map<String, String> map = new LinkedHashMap<>();
        // Example: NETWORK_TIMEOUT gives reason NETWORK_ERROR and message NETWORK_TIMEOUT; a null
        // code gives UNSPECIFIED and an empty message.
        map.put("reason", getNetworkFailureReason(errorCode).name());
        map.put("message", errorCode == null ? "" : errorCode.name());
        map.put("impression_data", impressionJson(impressionData));
        return JsonUtils.toJsonString(map);
    }

    private static String impressionJson(ImpressionData impressionData) {
        // String.valueOf turns the MoPub JSON representation into its text form.
        return impressionData == null ? null : String.valueOf(impressionData.getJsonRepresentation());
    }

    /**
     * Translates in two steps, from MoPub code to AdFailureReason via getFailureReason and then to
     * the network-level enum; NO_AD_AVAILABLE becomes NO_FILL.
     */
    private static com.cydero.ads.networks.AdFailureReason getNetworkFailureReason(MoPubErrorCode errorCode) {
        if (errorCode == null) return com.cydero.ads.networks.AdFailureReason.UNSPECIFIED;
        switch (getFailureReason(errorCode)) {
            case NO_AD_AVAILABLE:
                return com.cydero.ads.networks.AdFailureReason.NO_FILL;
            case NETWORK_ERROR:
                return com.cydero.ads.networks.AdFailureReason.NETWORK_ERROR;
            default:
                return com.cydero.ads.networks.AdFailureReason.UNSPECIFIED;
        }
    }

    @Override
    public AdNetwork network() {
        return AdNetwork.MoPub;
    }

    @Override
    public void onKeywordStoreUpdate(String updatedKey) {
        // The key is matched by substring, so any updated key containing locationTracking triggers
        // the check.
        if(updatedKey.contains("locationTracking")) {
            setLocationTracking(updatedKey);
        }
    }

    private void setLocationTracking(String updatedKey) {
        //if the location is false, we should set it to disabled
        String locationString = Ads.getKeywordStore().getString(updatedKey);
        // Only the value mopub:false, in any letter case, disables location awareness; other
        // values leave the current setting as it is, since this code never enables it.
        if(locationString != null && locationString.equalsIgnoreCase("mopub:false")) {
            MoPub.setLocationAwareness(MoPub.LocationAwareness.DISABLED);
        }
    }
}
