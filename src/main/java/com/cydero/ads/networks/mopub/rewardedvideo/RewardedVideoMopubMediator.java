/*
 * Static entry points for loading, checking and showing MoPub rewarded videos. loadRewarded stores
 * the current Unity activity and, on its UI thread, registers a fresh listener in both roles
 * before requesting the ad. showRewarded reuses that stored activity, so a load must happen before
 * any show.
 */
package com.cydero.ads.networks.mopub.rewardedvideo;

import android.app.Activity;

import com.mopub.mobileads.MoPubRewardedVideoManager;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.unity3d.player.UnityPlayer;

public class RewardedVideoMopubMediator {
    private static Activity unityActivity;

    public static void loadRewarded(final String adUnitId, final String customerId,
                                    final String keywords) {
        unityActivity = UnityPlayer.currentActivity;
        unityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each load installs a new listener through both setters, replacing the one an
                // earlier load set.
                RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener();
                MoPubRewardedVideos.setRewardedVideoListener(rewardedVideoAdListener);
                MoPubRewardedVideos.setRewardedVideoCustomEventAdListener(rewardedVideoAdListener);

                // Only keywords and customer id are passed; the two middle parameters stay null.
                MoPubRewardedVideoManager.RequestParameters requestParameters = new MoPubRewardedVideoManager.RequestParameters(
                        keywords, null, null, customerId);
                MoPubRewardedVideos.loadRewardedVideo(adUnitId, requestParameters);
            }
        });
    }

    public static boolean IsRewardedAvailable(String adUnitId) {
        // Null or empty ids return false without querying MoPub.
        return (adUnitId != null && !"".equals(adUnitId) && MoPubRewardedVideos.hasRewardedVideo(adUnitId));
    }

    public static void showRewarded(final String adUnitId, final String customData) {
        // unityActivity is set only in loadRewarded; calling this before any load throws a
        // NullPointerException.
        unityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MoPubRewardedVideos.showRewardedVideo(adUnitId, customData);
            }
        });
    }
}
