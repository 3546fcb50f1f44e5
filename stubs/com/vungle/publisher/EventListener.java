// Stand-in for the Vungle SDK (not rebuilt): only the members the code calls.
package com.vungle.publisher;

public interface EventListener {
    void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked);
    void onAdPlayableChanged(boolean isAdPlayable);
    void onAdStart();
    void onAdUnavailable(String reason);
    void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis);
}
