// Stand-in for the Flurry SDK (not rebuilt): only the members the code calls.
package com.flurry.android.ads;

public interface FlurryAdInterstitialListener {
    void onAppExit(FlurryAdInterstitial interstitial);
    void onClicked(FlurryAdInterstitial interstitial);
    void onClose(FlurryAdInterstitial interstitial);
    void onDisplay(FlurryAdInterstitial interstitial);
    void onError(FlurryAdInterstitial interstitial, FlurryAdErrorType adErrorType, int errorCode);
    void onFetched(FlurryAdInterstitial interstitial);
    void onRendered(FlurryAdInterstitial interstitial);
    void onVideoCompleted(FlurryAdInterstitial interstitial);
}
