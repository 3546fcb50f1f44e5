// Stand-in for the Presage (Ogury) SDK (not rebuilt): only the members the code calls.
package io.presage.interstitial;

public interface PresageInterstitialCallback {
    void onAdAvailable();
    void onAdClosed();
    void onAdDisplayed();
    void onAdError(int errorCode);
    void onAdLoaded();
    void onAdNotAvailable();
    void onAdNotLoaded();
}
