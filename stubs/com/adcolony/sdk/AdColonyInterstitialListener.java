// Stand-in for the AdColony SDK (not rebuilt): only the members the code calls.
package com.adcolony.sdk;

/**
 * Every callback has an empty body, including onRequestFilled, which the AdColony SDK declares
 * abstract.
 */
public abstract class AdColonyInterstitialListener {
    public void onAudioStarted(AdColonyInterstitial interstitial) {
    }

    public void onAudioStopped(AdColonyInterstitial interstitial) {
    }

    public void onClicked(AdColonyInterstitial interstitial) {
    }

    public void onClosed(AdColonyInterstitial interstitial) {
    }

    public void onExpiring(AdColonyInterstitial interstitial) {
    }

    public void onIAPEvent(AdColonyInterstitial interstitial, String productId, int engagementType) {
    }

    public void onLeftApplication(AdColonyInterstitial interstitial) {
    }

    public void onOpened(AdColonyInterstitial interstitial) {
    }

    public void onRequestFilled(AdColonyInterstitial interstitial) {
    }

    public void onRequestNotFilled(AdColonyZone zone) {
    }
}
