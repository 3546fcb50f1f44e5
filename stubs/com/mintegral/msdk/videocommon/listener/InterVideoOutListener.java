// Stand-in for the Mintegral SDK (not rebuilt): only the members the code calls.
package com.mintegral.msdk.videocommon.listener;

public interface InterVideoOutListener {
    void onAdClose(boolean flag, String text, float amount);
    void onAdCloseWithIVReward(boolean flag, int number);
    void onAdShow();
    void onEndcardShow(String text);
    void onEndcardShow(String text1, String text2);
    void onLoadSuccess(String text);
    void onLoadSuccess(String text1, String text2);
    void onShowFail(String text);
    void onVideoAdClicked(String text);
    void onVideoAdClicked(boolean flag, String text);
    void onVideoAdClicked(boolean flag, String text1, String text2);
    void onVideoComplete(String text);
    void onVideoComplete(String text1, String text2);
    void onVideoLoadFail(String text);
    void onVideoLoadSuccess(String text);
    void onVideoLoadSuccess(String text1, String text2);
}
