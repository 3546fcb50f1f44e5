// Stand-in for the MoPub SDK (an ad service, not rebuilt): an interstitial listener that ignores
// every event.
package com.mopub.mobileads;

public class DefaultInterstitialAdListener implements MoPubInterstitial.InterstitialAdListener {
    @Override public void onInterstitialLoaded(MoPubInterstitial interstitial) { }
    @Override public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) { }
    @Override public void onInterstitialShown(MoPubInterstitial interstitial) { }
    @Override public void onInterstitialClicked(MoPubInterstitial interstitial) { }
    @Override public void onInterstitialDismissed(MoPubInterstitial interstitial) { }
}
