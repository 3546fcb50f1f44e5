/*
 * Stand-in for the AppLovin SDK's ad (an ad SDK, not rebuilt).
 */
package com.applovin.sdk;

public interface AppLovinAd {
}
