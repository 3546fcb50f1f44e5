// Stand-in for the MoPub SDK (not rebuilt): only the members the code calls.
package com.mopub.mobileads;

import com.mopub.common.MoPubReward;
import java.util.Set;

public interface MoPubRewardedVideoListener {
    void onRewardedVideoClicked(String text);
    void onRewardedVideoClosed(String text);
    void onRewardedVideoCompleted(Set<String> set, MoPubReward reward);
    void onRewardedVideoLoadFailure(String text, MoPubErrorCode errorCode);
    void onRewardedVideoLoadSuccess(String text);
    void onRewardedVideoPlaybackError(String text, MoPubErrorCode errorCode);
    void onRewardedVideoStarted(String text);
}
