/*
 * The ad formats a LogEntry can name: banner or interstitial.
 */
package com.cydero.ads.utils.logging.enums;

public enum AdType {
    BANNER,
    INTERSTITIAL
}
