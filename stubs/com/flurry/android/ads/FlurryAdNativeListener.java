// Stand-in for the Flurry SDK (not rebuilt): only the members the code calls.
package com.flurry.android.ads;

public interface FlurryAdNativeListener {
    void onAppExit(FlurryAdNative nativeAd);
    void onClicked(FlurryAdNative nativeAd);
    void onCloseFullscreen(FlurryAdNative nativeAd);
    void onCollapsed(FlurryAdNative nativeAd);
    void onError(FlurryAdNative nativeAd, FlurryAdErrorType errorType, int number);
    void onExpanded(FlurryAdNative nativeAd);
    void onFetched(FlurryAdNative nativeAd);
    void onImpressionLogged(FlurryAdNative nativeAd);
    void onShowFullscreen(FlurryAdNative nativeAd);
}
