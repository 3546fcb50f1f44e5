// Stand-in for the AdColony SDK's banner sizes (an ad SDK, not rebuilt).
package com.adcolony.sdk;

public class AdColonyAdSize {
    public static final AdColonyAdSize BANNER = new AdColonyAdSize();
}
