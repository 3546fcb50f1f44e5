// Stand-in for the Mintegral SDK (not rebuilt): only the members the code calls.
package com.mintegral.msdk.out;

public interface OnMTGMediaViewListener {
    void onEnterFullscreen();
    void onExitFullscreen();
    void onFinishRedirection(Campaign campaign, String text);
    void onRedirectionFailed(Campaign cam, String url);
    void onStartRedirection(Campaign cam, String url);
    void onVideoAdClicked(Campaign cam);
    void onVideoStart();
}
