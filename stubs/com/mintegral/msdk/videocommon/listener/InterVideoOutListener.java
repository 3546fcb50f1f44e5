// Stand-in for the Mintegral SDK (not rebuilt): only the members the code calls.
package com.mintegral.msdk.videocommon.listener;

public interface InterVideoOutListener {
    void onAdClose(boolean completed, String rewardName, float rewardAmount);
    void onAdCloseWithIVReward(boolean isComplete, int rewardAlertStatus);
    void onAdShow();
    void onEndcardShow(String unitId);
    void onEndcardShow(String placementId, String unitId);
    void onLoadSuccess(String unitId);
    void onLoadSuccess(String value, String extra);
    void onShowFail(String value);
    void onVideoAdClicked(String unitId);
    void onVideoAdClicked(boolean isComplete, String unitId);
    void onVideoAdClicked(boolean flag, String text1, String text2);
    void onVideoComplete(String unitId);
    void onVideoComplete(String value, String extra);
    void onVideoLoadFail(String value);
    void onVideoLoadSuccess(String value);
    void onVideoLoadSuccess(String value, String extra);
}
