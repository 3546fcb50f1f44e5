// Stand-in for the Heyzap SDK (not rebuilt): only the members the code calls.
package com.heyzap.sdk.ads;

public class HeyzapAds {
}
