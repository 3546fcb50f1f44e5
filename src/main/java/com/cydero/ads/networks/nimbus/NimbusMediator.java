/*
 * Shared Nimbus state and helpers for the interstitial code. init configures the SDK on the UI
 * thread and reports completion. The stored timeout, the single ad manager, the JSON builders and
 * the end-card factory are read by the interstitial mediator and listener. init must run before
 * loading; otherwise getTimeOut returns 0.0.
 */
package com.cydero.ads.networks.nimbus;

import com.adsbynimbus.Nimbus;
import com.adsbynimbus.NimbusAdManager;
import com.adsbynimbus.NimbusError;
import com.adsbynimbus.openrtb.request.User;
import com.adsbynimbus.render.CompanionAd;
import com.adsbynimbus.request.NimbusResponse;
import com.cydero.ads.networks.AdFailureReason;
import com.cydero.unity.UnitySupport;
import com.cydero.ads.utils.DisplayUtils;
import com.cydero.ads.utils.JsonUtils;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

public class NimbusMediator {
    private static final String unityManagingGameObjectName = "AdsEventsListener";
    private static final String managingMethodNameNimbusInitSuccess = "HandleNimbusInitializationFinished";
    private static double timeOut;

    private static NimbusAdManager nimbusAdManager;

    public static void init(String publisherKey, String apiKey, boolean isDebug, double timeOut) {
        // Stored on the calling thread, before the UI-thread block runs, so a load issued right
        // after init already sees it.
        NimbusMediator.timeOut = timeOut;
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Nimbus.initialize(UnityPlayer.currentActivity, publisherKey, apiKey);
                NimbusAdManager.setUser(new User());

                Nimbus.setTestMode(isDebug);

                // Sent only after initialize and setTestMode have run.
                UnitySupport.invokeSendMessage(unityManagingGameObjectName,
                        managingMethodNameNimbusInitSuccess, "");
            }
        });
    }

    public static NimbusAdManager getNimbusAdManager() {
        // Created on first use and reused afterwards, so every request goes through one manager.
        if (nimbusAdManager == null) {
            nimbusAdManager = new NimbusAdManager();
        }
        return nimbusAdManager;
    }

    public static String createJsonString(NimbusResponse response) {
        Map<String, String> map = new HashMap<>();
        map.put("auction_id", response.auction_id);
        // bid_raw is converted with String.valueOf, so all three values reach the JSON as strings.
        map.put("bid_raw", String.valueOf(response.bid_raw));
        map.put("network", response.network());
        return JsonUtils.toJsonString(map);
    }

    public static String createJsonString(NimbusError.ErrorType errorType) {
        AdFailureReason reason = getFailureReason(errorType);
        // The message is the enum constant's name, or empty for null; e.g. NO_BID gives reason
        // NO_FILL and message "NO_BID".
        String message = errorType == null ? "" : errorType.name();
        return AdFailureReason.createJsonString(reason, message);
    }

    private static AdFailureReason getFailureReason(NimbusError.ErrorType errorType) {
        // Null and every type other than NO_BID and NETWORK_ERROR map to UNSPECIFIED.
        if (errorType == null) return AdFailureReason.UNSPECIFIED;

        switch (errorType) {
            case NO_BID:
                return AdFailureReason.NO_FILL;
            case NETWORK_ERROR:
                return AdFailureReason.NETWORK_ERROR;
            default:
                return AdFailureReason.UNSPECIFIED;
        }
    }

    public static double getTimeOut() {
        return timeOut;
    }

    public static CompanionAd[] createEndCard(int width, int height) {
        // Orientation 2 swaps the end card's width and height
        CompanionAd companionAd = DisplayUtils.getDisplayOrientation() == 2
                ? CompanionAd.end(height, width) : CompanionAd.end(width, height);
        // For the 320x480 interstitial, orientation 2 yields an end card of 480 by 320, wrapped in
        // a one-element array for setCompanionAds.
        return new CompanionAd[] { companionAd };
    }
}
