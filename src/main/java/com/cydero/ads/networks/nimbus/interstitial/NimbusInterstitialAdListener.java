/*
 * Turns Nimbus load callbacks and rendered-ad events for one interstitial into Unity messages,
 * with a load timeout. A Timer started in the constructor checks once after the timeout. If no
 * response has arrived by then, it marks the listener timed out, clears the mediator's state and
 * reports a load failure; later callbacks are then ignored. A response is stored in
 * NimbusInterstitialMediator, and destroy or render errors clear it again.
 */
package com.cydero.ads.networks.nimbus.interstitial;

import com.adsbynimbus.NimbusAdManager;
import com.adsbynimbus.NimbusError;
import com.adsbynimbus.render.AdController;
import com.adsbynimbus.render.AdEvent;
import com.adsbynimbus.request.NimbusResponse;
import com.cydero.ads.networks.AdFailureReason;
import com.cydero.ads.networks.nimbus.NimbusMediator;
import com.cydero.unity.UnitySupport;

import java.util.Timer;
import java.util.TimerTask;

public class NimbusInterstitialAdListener implements NimbusAdManager.Listener, AdController.Listener {
    private static final String unityManagingGameObjectName = "AdsEventsListener";
    private static final String managingMethodNameInterstitialReady = "HandleInterstitialRTBReady";
    private static final String managingMethodNameInterstitialLoadFailed = "HandleInterstitialRTBLoadFailed";
    private static final String managingMethodNameInterstitialShown = "HandleInterstitialDidAppear";
    private static final String managingMethodNameInterstitialShowFailed = "HandleInterstitialShowFailed";
    private static final String managingMethodNameInterstitialClicked = "HandleInterstitialTapped";
    private static final String managingMethodNameInterstitialFinished = "HandleInterstitialFinished";

    /**
     * Once true, every callback returns at once, so a late response cannot mark the ad ready after
     * a timeout failure.
     */
    private boolean isTimedOut;
    private boolean isLoaded;
    private Timer timer = new Timer("Nimbus time-out");
    private boolean initialTimerCallReceived = false;

    private synchronized void onTimeOut() {
        // A response that arrived first has set isLoaded, so the timer's run sends nothing.
        if (!isLoaded) {
            isTimedOut = true;
            NimbusInterstitialMediator.dismissInterstitial();

            String reasonMessage = "Time out reached";
            UnitySupport.invokeSendMessage(unityManagingGameObjectName,
                    managingMethodNameInterstitialLoadFailed,
                    AdFailureReason.createJsonString(AdFailureReason.NETWORK_ERROR, reasonMessage));
        }
    }

    public NimbusInterstitialAdListener(double timeOutSeconds) {
        // The delay is 0 and the period equals the timeout. The immediate first run is skipped
        // through initialTimerCallReceived; the second run is the real check. E.g. 2.5 seconds
        // gives a 2500 ms period. Under 1 ms the period becomes 0, which Timer.schedule rejects
        // with IllegalArgumentException.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (!initialTimerCallReceived) {
                    initialTimerCallReceived = true;
                    return;
                }

                onTimeOut();
                // Cancelling after the check makes the timeout fire at most once.
                timer.cancel();
            }
        }, 0, (int) (timeOutSeconds * 1000.0));

        this.isTimedOut = false;
        this.isLoaded = false;
    }

    @Override
    public synchronized void onAdResponse(NimbusResponse nimbusResponse) {
        if (isTimedOut) return;
        // The timer keeps running; only isLoaded stops its later run from reporting a failure.
        isLoaded = true;
        NimbusInterstitialMediator.setNimbusResponse(nimbusResponse);
        UnitySupport.invokeSendMessage(unityManagingGameObjectName,
                managingMethodNameInterstitialReady, NimbusMediator.createJsonString(nimbusResponse));
    }

    @Override
    public void onAdRendered(AdController adController) {

    }

    @Override
    public void onAdEvent(AdEvent adEvent) {
        if (isTimedOut) return;

        // These events come from the controller that showInterstitial attaches this listener to;
        // other event types send nothing.
        switch (adEvent) {
            case LOADED:
                UnitySupport.invokeSendMessage(unityManagingGameObjectName,
                        managingMethodNameInterstitialShown, "");
                break;
            case CLICKED:
                UnitySupport.invokeSendMessage(unityManagingGameObjectName,
                        managingMethodNameInterstitialClicked, "");
                break;
            case DESTROYED:
                // State is cleared before notifying, so isInterstitialAvailable is already false
                // when the finished event is handled.
                NimbusInterstitialMediator.dismissInterstitial();
                UnitySupport.invokeSendMessage(unityManagingGameObjectName,
                        managingMethodNameInterstitialFinished, "");
                break;
        }
    }

    @Override
    public synchronized void onError(NimbusError nimbusError) {
        if (isTimedOut) return;

        // Any error stops the timer, so an error is never followed by a second, timeout failure.
        timer.cancel();
        String error = NimbusMediator.createJsonString(nimbusError.errorType);
        // NO_BID and NETWORK_ERROR are load failures and keep the mediator's state. Renderer and
        // controller errors are show failures and clear it first. Other error types send nothing.
        switch (nimbusError.errorType) {
            case NO_BID:
            case NETWORK_ERROR:
                UnitySupport.invokeSendMessage(unityManagingGameObjectName,
                        managingMethodNameInterstitialLoadFailed, error);
                break;
            case RENDERER_ERROR:
            case CONTROLLER_ERROR:
                NimbusInterstitialMediator.dismissInterstitial();
                UnitySupport.invokeSendMessage(unityManagingGameObjectName,
                        managingMethodNameInterstitialShowFailed, error);
                break;
        }
    }
}
