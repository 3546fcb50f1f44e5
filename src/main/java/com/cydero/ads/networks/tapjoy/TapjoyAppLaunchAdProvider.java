/*
 * Shows the Tapjoy app launch placement through the shared TapjoyProvider that Providers returns,
 * reading the placement name from the app's Tapjoy config on each call. init starts the load with
 * the activity passed to it and ignores the load outcome, so readiness is only checked at show
 * time. showOnAppLaunchAd uses the activity last given to getInstance and maps the provider's
 * showing, dismissed and failure events onto the launch ad listener.
 */
package com.cydero.ads.networks.tapjoy;

import android.app.Activity;

import com.cydero.ads.LaunchAdShowListener;
import com.cydero.ads.contextualAd.interfaces.ContextualAdProviderLoadListener;
import com.cydero.ads.contextualAd.interfaces.ContextualAdProviderShowListener;
import com.cydero.ads.manager.enums.AdFailureReason;
import com.cydero.ads.networks.Providers;

/**
 * The app launch ad: init loads the Tapjoy app launch placement, showOnAppLaunchAd shows it once
 * it is ready.
 */
public class TapjoyAppLaunchAdProvider {
    private static TapjoyAppLaunchAdProvider instance;

    private Activity activity;

    /**
     * The one provider of the process, now working with the given activity.
     */
    public static synchronized TapjoyAppLaunchAdProvider getInstance(Activity activity) {
        if (instance == null) {
            instance = new TapjoyAppLaunchAdProvider();
        }
        // Each call replaces the stored activity, even on an existing instance, so a later show
        // runs against the most recent caller's activity.
        instance.activity = activity;
        return instance;
    }

    public void init(Activity activity) {
        // Both callbacks are empty because the provider keeps the loaded placement itself; a
        // failed load only shows up later, when show fails with NO_AD_AVAILABLE.
        tapjoy(activity).loadContextualAd(activity, placement(), new ContextualAdProviderLoadListener() {
            @Override
            public void onContextualAdReady(String placement) {
            }

            @Override
            public void onFailure(AdFailureReason failReason, String placement) {
            }
        });
    }

    public void showOnAppLaunchAd(final LaunchAdShowListener listener) {
        tapjoy(activity).showContextualAd(activity, placement(), new ContextualAdProviderShowListener() {
            @Override
            public void onContextualAdShowing(String placement) {
                listener.onLaunchAdShown();
            }

            @Override
            public void onContextualAdDismissed(String placement) {
                listener.onLaunchAdDismissed();
            }

            @Override
            public void onFailure(AdFailureReason failReason, String placement) {
                listener.onLaunchAdFailure(failReason);
            }
        });
    }

    private static TapjoyProvider tapjoy(Activity activity) {
        return Providers.getInstance().getTapjoy(activity);
    }

    private static String placement() {
        return Providers.getInstance().getConfig().getTapjoyConfig().appLaunchPlacement;
    }
}
