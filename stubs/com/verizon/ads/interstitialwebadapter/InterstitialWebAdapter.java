// Stand-in for the Verizon Ads SDK (not rebuilt): only the members the code calls.
package com.verizon.ads.interstitialwebadapter;

import com.verizon.ads.AdContent;

public class InterstitialWebAdapter {
    public AdContent getAdContent() {
        return null;
    }
}
