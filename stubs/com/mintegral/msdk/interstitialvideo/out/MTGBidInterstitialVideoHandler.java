// Stand-in for the Mintegral SDK (not rebuilt): only the members the code calls.
package com.mintegral.msdk.interstitialvideo.out;

public class MTGBidInterstitialVideoHandler {
}
