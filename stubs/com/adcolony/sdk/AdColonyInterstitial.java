// Stand-in for the AdColony SDK (not rebuilt): only the members the code calls.
package com.adcolony.sdk;

public class AdColonyInterstitial {
    private AdColonyInterstitialListener listener;

    public AdColonyInterstitialListener getListener() {
        return listener;
    }

    public String getZoneID() {
        return null;
    }

    public void setListener(AdColonyInterstitialListener interstitialListener) {
        this.listener = interstitialListener;
    }
}
