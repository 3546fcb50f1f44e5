// Stand-in for the Flurry SDK (not rebuilt): only the members the code calls.
package com.flurry.android.ads;

public interface FlurryAdBannerListener {
    void onAppExit(FlurryAdBanner banner);
    void onClicked(FlurryAdBanner banner);
    void onCloseFullscreen(FlurryAdBanner banner);
    void onError(FlurryAdBanner banner, FlurryAdErrorType adErrorType, int errorCode);
    void onFetched(FlurryAdBanner banner);
    void onRendered(FlurryAdBanner banner);
    void onShowFullscreen(FlurryAdBanner banner);
    void onVideoCompleted(FlurryAdBanner banner);
}
