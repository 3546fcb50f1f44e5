// Stand-in for the Verizon Ads SDK (not rebuilt): only the members the code calls.
package com.verizon.ads.interstitialplacement;

import com.verizon.ads.ErrorInfo;
import java.util.Map;

public class InterstitialAdAdapter {

    public interface InterstitialAdAdapterListener {
        void onAdLeftApplication();
        void onClicked();
        void onClosed();
        void onError(ErrorInfo info);
        void onEvent(String text1, String text2, Map<String, Object> map);
        void onShown();
    }
}
