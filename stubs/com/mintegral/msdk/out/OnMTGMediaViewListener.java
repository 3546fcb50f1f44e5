// Stand-in for the Mintegral SDK (not rebuilt): only the members the code calls.
package com.mintegral.msdk.out;

public interface OnMTGMediaViewListener {
    void onEnterFullscreen();
    void onExitFullscreen();
    void onFinishRedirection(Campaign campaign, String text);
    void onRedirectionFailed(Campaign campaign, String text);
    void onStartRedirection(Campaign campaign, String text);
    void onVideoAdClicked(Campaign campaign);
    void onVideoStart();
}
