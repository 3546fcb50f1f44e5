// Stand-in for the MoPub SDK (an ad service, not rebuilt): events for each network a rewarded video
// load tries.
package com.mopub.mobileads;

import com.mopub.network.ImpressionData;

public interface RewardedVideoCustomEventAdListener {
    void onCustomEventRewardedVideoAttempted(String customEventClassName, String adNetworkId,
                                             String customEventAdUnitId);
    void onCustomEventRewardedVideoAttemptSucceeded(String customEventClassName, String adNetworkId,
                                                    ImpressionData impressionData);
    void onCustomEventRewardedVideoFailed(String customEventClassName, MoPubErrorCode errorCode,
                                          ImpressionData impressionData);
}
