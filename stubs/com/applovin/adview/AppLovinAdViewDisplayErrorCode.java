/*
 * Stand-in for the AppLovin SDK's display error codes (an ad SDK, not rebuilt).
 */
package com.applovin.adview;

public enum AppLovinAdViewDisplayErrorCode {
}
