/*
 * The ad networks a LogEntry can name: MoPub and Tapjoy.
 */
package com.cydero.ads.utils.logging.enums;

public enum AdNetwork {
    MoPub,
    Tapjoy
}
