// Stand-in for the Mintegral SDK (not rebuilt): only the members the code calls.
package com.mintegral.msdk.interactiveads.out;

public interface InteractiveAdsListener {
    void onInterActiveMaterialLoadSuccess();
    void onInteractiveAdClick();
    void onInteractiveClosed();
    void onInteractiveLoadFail(String reason);
    void onInteractivePlayingComplete(boolean playingComplete);
    void onInteractiveShowFail(String reason);
    void onInteractiveShowSuccess();
    void onInteractivelLoadSuccess(int resType);
}
