// Stand-in for the Fyber SDK (not rebuilt): only the members the code calls.
package com.fyber.ads;

public enum AdFormat {
    BANNER, INTERSTITIAL, OFFER_WALL, REWARDED_VIDEO, UNKNOWN
}
