// Stand-in for the Amazon Ads SDK (not rebuilt): only the members the code calls.
package com.amazon.device.ads;

public class AdProperties {

    public enum AdType {
        IMAGE_BANNER, INTERSTITIAL, MODELESS_INTERSTITIAL, MRAID_1, MRAID_2
    }
}
