// Stand-in for the MoPub SDK (not rebuilt): only the members the code calls.
package com.mopub.mobileads;

import com.mopub.common.MoPubReward;
import java.util.Set;

public interface MoPubRewardedVideoListener {
    void onRewardedVideoClicked(String adUnitIds);
    void onRewardedVideoClosed(String adUnitId);
    void onRewardedVideoCompleted(Set<String> adUnitIds, MoPubReward reward);
    void onRewardedVideoLoadFailure(String adUnitId, MoPubErrorCode moPubErrorCode);
    void onRewardedVideoLoadSuccess(String adUnitId);
    void onRewardedVideoPlaybackError(String adUnitId, MoPubErrorCode moPubErrorCode);
    void onRewardedVideoStarted(String adUnitId);
}
