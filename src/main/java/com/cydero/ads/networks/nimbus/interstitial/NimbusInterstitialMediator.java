/*
 * Static state and UI-thread entry points for a Nimbus interstitial. loadInterstitial builds a
 * request with an end card, bid floor and video duration and starts it with a new listener, which
 * stores the response here. showInterstitial renders that response as a blocking ad with the same
 * listener, and dismissInterstitial clears all three references. Setter changes apply to the next
 * load or show.
 */
package com.cydero.ads.networks.nimbus.interstitial;

import com.adsbynimbus.render.AdController;
import com.adsbynimbus.render.BlockingAdRenderer;
import com.adsbynimbus.render.CompanionAd;
import com.adsbynimbus.render.Renderer;
import com.adsbynimbus.request.NimbusRequest;
import com.adsbynimbus.request.NimbusResponse;
import com.cydero.ads.networks.nimbus.NimbusMediator;
import com.unity3d.player.UnityPlayer;

public class NimbusInterstitialMediator {
    private static NimbusResponse nimbusResponse;

    private static AdController nimbusAdController;
    private static final int INTERSTITIAL_WIDTH = 320;
    private static final int INTERSTITIAL_HEIGHT = 480;
    private static CompanionAd[] nimbusEndCard;
    private static NimbusInterstitialAdListener interstitialAdListener;

    /**
     * These defaults of 15 to 30 seconds can be changed with setInterstitialVideoDuration before a
     * load.
     */
    private static int minVideoDurationSeconds = 15;
    private static int maxVideoDurationSeconds = 30;
    private static double closeButtonDelayMillis = 5000;

    public static void setNimbusResponse(NimbusResponse nimbusResponse) {
        NimbusInterstitialMediator.nimbusResponse = nimbusResponse;
    }

    public static void loadInterstitial(final String placementId, final float floorPrice) {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final NimbusRequest request = NimbusRequest.forInterstitialAd(placementId);

                // Kept in a field so showInterstitial can attach the same companion ads to the
                // response.
                nimbusEndCard = NimbusMediator.createEndCard(INTERSTITIAL_WIDTH, INTERSTITIAL_HEIGHT);
                request.setCompanionAds(nimbusEndCard);

                request.builder().impression().bidFloor(floorPrice);
                request.builder().impression().video().duration(minVideoDurationSeconds, maxVideoDurationSeconds);

                // Each load starts a fresh timeout and replaces the listener that showInterstitial
                // will attach.
                interstitialAdListener = new NimbusInterstitialAdListener(NimbusMediator.getTimeOut());

                NimbusMediator.getNimbusAdManager().makeRequest(UnityPlayer.currentActivity, request,
                        interstitialAdListener);
            }
        });
    }

    public static boolean isInterstitialAvailable() {
        // True from the listener's onAdResponse until dismissInterstitial runs on timeout, display
        // error or destruction.
        return nimbusResponse != null;
    }

    public static void showInterstitial() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BlockingAdRenderer.setCloseButtonDelay((int) closeButtonDelayMillis);
                // With dismissal on completion off, the listener's DESTROYED handling is what
                // clears state.
                BlockingAdRenderer.setDismissOnComplete(false);
                // Requires a stored response; when isInterstitialAvailable is false,
                // nimbusResponse is null and this throws.
                nimbusResponse.companionAds(nimbusEndCard);

                nimbusAdController = Renderer.loadBlockingAd(nimbusResponse, UnityPlayer.currentActivity);
                nimbusAdController.setVolume(100);
                nimbusAdController.listeners().add(interstitialAdListener);
                nimbusAdController.start();
            }
        });
    }

    public static void setInterstitialCloseButtonDelay(double seconds) {
        // E.g. 2.5 seconds becomes 2500.0 and is truncated to 2500 ms at the next show.
        closeButtonDelayMillis = seconds * 1000.0;
    }

    public static void setInterstitialVideoDuration(int minSeconds, int maxSeconds) {
        minVideoDurationSeconds = minSeconds;
        maxVideoDurationSeconds = maxSeconds;
    }

    public static void dismissInterstitial() {
        // Only drops references; the ad controller is not closed here.
        nimbusAdController = null;
        nimbusResponse = null;
        interstitialAdListener = null;
    }
}
