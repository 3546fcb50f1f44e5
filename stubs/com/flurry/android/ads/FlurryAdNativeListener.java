// Stand-in for the Flurry SDK (not rebuilt): only the members the code calls.
package com.flurry.android.ads;

public interface FlurryAdNativeListener {
    void onAppExit(FlurryAdNative adNative);
    void onClicked(FlurryAdNative adNative);
    void onCloseFullscreen(FlurryAdNative adNative);
    void onCollapsed(FlurryAdNative adNative);
    void onError(FlurryAdNative adNative, FlurryAdErrorType adErrorType, int errorCode);
    void onExpanded(FlurryAdNative adNative);
    void onFetched(FlurryAdNative adNative);
    void onImpressionLogged(FlurryAdNative adNative);
    void onShowFullscreen(FlurryAdNative adNative);
}
