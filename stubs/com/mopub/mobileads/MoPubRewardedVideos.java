// Stand-in for the MoPub SDK (an ad service, not rebuilt). It delivers no ads and tries one network,
// itself: a load answers on the main looper with a fill when the static field fill is true (a test
// sets it), else NO_FILL. A shown video has nothing to play; it starts and closes, and it completes
// with a reward only when the static field reward is set (by a test).
package com.mopub.mobileads;

import android.os.Handler;
import android.os.Looper;

import com.mopub.common.MoPubReward;
import com.mopub.network.ImpressionData;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class MoPubRewardedVideos {
    public static boolean fill;
    public static MoPubReward reward;

    private static final String NETWORK = MoPubRewardedVideos.class.getName();
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Set<String> ready = new HashSet<>();
    private static MoPubRewardedVideoListener listener;
    private static RewardedVideoCustomEventAdListener customEventListener;

    public static void setRewardedVideoListener(MoPubRewardedVideoListener rewardedVideoListener) {
        listener = rewardedVideoListener;
    }

    public static void setRewardedVideoCustomEventAdListener(RewardedVideoCustomEventAdListener l) {
        customEventListener = l;
    }

    public static void loadRewardedVideo(final String adUnitId,
                                         final MoPubRewardedVideoManager.RequestParameters parameters) {
        final boolean filled = fill;
        handler.post(new Runnable() {
            @Override
            public void run() {
                customEventListener.onCustomEventRewardedVideoAttempted(NETWORK, NETWORK, adUnitId);
                ImpressionData impression = new ImpressionData(adUnitId);
                if (filled) {
                    ready.add(adUnitId);
                    customEventListener.onCustomEventRewardedVideoAttemptSucceeded(NETWORK, NETWORK, impression);
                    listener.onRewardedVideoLoadSuccess(adUnitId);
                } else {
                    customEventListener.onCustomEventRewardedVideoFailed(NETWORK, MoPubErrorCode.NO_FILL, impression);
                    listener.onRewardedVideoLoadFailure(adUnitId, MoPubErrorCode.NO_FILL);
                }
            }
        });
    }

    public static boolean hasRewardedVideo(String adUnitId) {
        return ready.contains(adUnitId);
    }

    public static void showRewardedVideo(final String adUnitId, final String customData) {
        final boolean available = ready.remove(adUnitId);
        final MoPubReward earned = reward;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!available) {
                    listener.onRewardedVideoPlaybackError(adUnitId, MoPubErrorCode.VIDEO_NOT_AVAILABLE);
                    return;
                }
                listener.onRewardedVideoStarted(adUnitId);
                if (earned != null) {
                    listener.onRewardedVideoCompleted(Collections.singleton(adUnitId), earned);
                }
                listener.onRewardedVideoClosed(adUnitId);
            }
        });
    }
}
