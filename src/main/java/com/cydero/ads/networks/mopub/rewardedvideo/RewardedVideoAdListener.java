/*
 * Forwards MoPub rewarded-video events to the Unity side. Each callback calls
 * UnitySupport.invokeSendMessage with the same receiver name, a handler name for that event and a
 * string payload. Start, click, close and load-success events send an empty payload; failures send
 * JSON built by MopubMediator.createJsonString; the reward event sends a delimited label/amount
 * string. The listener keeps no state, so RewardedVideoMopubMediator registers one instance as
 * both the standard and the custom-event listener.
 */
package com.cydero.ads.networks.mopub.rewardedvideo;

import androidx.annotation.NonNull;

import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.RewardedVideoCustomEventAdListener;
import com.mopub.network.ImpressionData;
import com.cydero.ads.networks.mopub.MopubMediator;
import com.cydero.unity.UnitySupport;

import java.util.Set;

public class RewardedVideoAdListener implements MoPubRewardedVideoListener,
        RewardedVideoCustomEventAdListener {
    /**
     * Every callback passes this receiver name; the handler-name constants below choose which
     * handler on it gets each event.
     */
    private static final String unityManagingGameObjectName = "AdsEventsListener";
    private static final String managingMethodNameRewardedReady = "HandleRewardedReady";
    private static final String managingMethodNameRewardedLoadFailed = "HandleRewardedLoadFailed";
    private static final String managingMethodNameRewardedShown = "HandleRewardedShown";
    private static final String managingMethodNameRewardedDisplayFailed = "HandleRewardedShowFailed";
    private static final String managingMethodNameRewardedClicked = "HandleRewardedTapped";
    private static final String managingMethodNameRewardedFinished = "HandleRewardedFinished";
    private static final String managingMethodNameRewardedReward = "HandleRewardedReward";

    /**
     * These three names are used only by the custom-event callbacks at the end of the class, which
     * report individual mediated network attempts rather than the overall load.
     */
    private static final String managingMethodNameRewardedAttempted = "HandleRewardedWillAttemptLoad";
    private static final String managingMethodNameRewardedAttemptSucceeded = "HandleRewardedAttemptSucceeded";
    private static final String managingMethodNameRewardedAttemptFailed = "HandleRewardedAttemptFailed";

    public RewardedVideoAdListener() { }

    @Override
    public void onRewardedVideoLoadSuccess(@NonNull String adUnitId) {
        // The adUnitId argument is dropped here and in every other callback, so only the event
        // type reaches the receiver.
        UnitySupport.invokeSendMessage(unityManagingGameObjectName,
                managingMethodNameRewardedReady, "");
    }

    @Override
    public void onRewardedVideoLoadFailure(@NonNull String adUnitId,
                                           @NonNull MoPubErrorCode errorCode) {
        UnitySupport.invokeSendMessage(unityManagingGameObjectName,
                managingMethodNameRewardedLoadFailed, MopubMediator.createJsonString(errorCode));
    }

    @Override
    public void onRewardedVideoStarted(@NonNull String adUnitId) {
        UnitySupport.invokeSendMessage(unityManagingGameObjectName,
                managingMethodNameRewardedShown, "");
    }

    @Override
    public void onRewardedVideoPlaybackError(@NonNull String adUnitId,
                                             @NonNull MoPubErrorCode errorCode) {
        UnitySupport.invokeSendMessage(unityManagingGameObjectName,
                managingMethodNameRewardedDisplayFailed, MopubMediator.createJsonString(errorCode));
    }

    @Override
    public void onRewardedVideoClicked(@NonNull String adUnitId) {
        UnitySupport.invokeSendMessage(unityManagingGameObjectName,
                managingMethodNameRewardedClicked, "");
    }

    @Override
    public void onRewardedVideoClosed(@NonNull String adUnitId) {
        // Closing maps to the finished handler; the reward arrives separately through
        // onRewardedVideoCompleted.
        UnitySupport.invokeSendMessage(unityManagingGameObjectName,
                managingMethodNameRewardedFinished, "");
    }

    @Override
    public void onRewardedVideoCompleted(@NonNull Set<String> adUnitIds,
                                         @NonNull MoPubReward reward) {
        // The payload is key/value pairs joined with "&:&" and "&,&", not JSON; e.g. label "gems"
        // and amount 5 give "currencyType&:&gems&,&amount&:&5". The adUnitIds set is not sent.
        UnitySupport.invokeSendMessage(unityManagingGameObjectName,
                managingMethodNameRewardedReward,
                "currencyType&:&" + reward.getLabel() + "&,&amount&:&" + reward.getAmount());
    }

    @Override
    public void onCustomEventRewardedVideoAttempted(String customEventClassName,
                                                    String adNetworkId, String customEventAdUnitId) {
        // The payload pairs the mediated network id with that network's ad unit id; the custom
        // event class name is not sent.
        UnitySupport.invokeSendMessage(unityManagingGameObjectName,
                managingMethodNameRewardedAttempted,
                MopubMediator.createJsonString(adNetworkId, customEventAdUnitId));
    }

    @Override
    public void onCustomEventRewardedVideoAttemptSucceeded(
            String customEventClassName, String adNetworkId,
            ImpressionData impressionData) {
        // A per-network success sends impression data with the network id, unlike
        // onRewardedVideoLoadSuccess, which sends nothing.
        UnitySupport.invokeSendMessage(unityManagingGameObjectName,
                managingMethodNameRewardedAttemptSucceeded,
                MopubMediator.createJsonString(adNetworkId, impressionData));
    }

    @Override
    public void onCustomEventRewardedVideoFailed(String customEventClassName,
                                                 MoPubErrorCode errorCode, ImpressionData impressionData) {
        // The failure payload pairs the error code with impression data; no network id is
        // included.
        UnitySupport.invokeSendMessage(unityManagingGameObjectName,
                managingMethodNameRewardedAttemptFailed,
                MopubMediator.createJsonString(errorCode, impressionData));
    }
}
