// Stand-in for the Verizon Ads SDK (not rebuilt): only the members the code calls.
package com.verizon.ads.interstitialplacement;

import com.verizon.ads.AdSession;
import com.verizon.ads.ErrorInfo;
import java.util.Map;

public class InterstitialAd {
    /**
     * Getters return null; Verizon Ads gives the ad's session and placement.
     */
    public AdSession getAdSession() {
        return null;
    }

    public String getPlacementId() {
        return null;
    }

    public interface InterstitialAdListener {
        void onAdLeftApplication(InterstitialAd ad);
        void onClicked(InterstitialAd ad);
        void onClosed(InterstitialAd ad);
        void onError(InterstitialAd ad, ErrorInfo info);
        void onEvent(InterstitialAd interstitialAd, String text1, String text2, Map<String, Object> map);
        void onShown(InterstitialAd ad);
    }
}
