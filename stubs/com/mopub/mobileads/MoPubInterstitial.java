// Stand-in for the MoPub SDK (not rebuilt): only the members the code calls.
package com.mopub.mobileads;

public class MoPubInterstitial {
    public void setInterstitialAdListener(MoPubInterstitial.InterstitialAdListener interstitialAdListener) {
    }

    public interface InterstitialAdListener {
        void onInterstitialClicked(MoPubInterstitial interstitial);
        void onInterstitialDismissed(MoPubInterstitial interstitial);
        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);
        void onInterstitialLoaded(MoPubInterstitial interstitial);
        void onInterstitialShown(MoPubInterstitial interstitial);
    }
}
