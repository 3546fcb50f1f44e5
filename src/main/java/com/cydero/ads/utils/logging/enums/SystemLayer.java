/*
 * The layer a LogEntry comes from; MEDIATOR is its only value.
 */
package com.cydero.ads.utils.logging.enums;

public enum SystemLayer {
    MEDIATOR
}
