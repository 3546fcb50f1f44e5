// Stand-in for the Amazon Ads SDK (not rebuilt): only the members the code calls.
package com.amazon.device.ads;

public class ModelessInterstitialAd {
}
