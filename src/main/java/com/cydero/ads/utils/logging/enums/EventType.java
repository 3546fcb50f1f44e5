/*
 * The load, display and dismissal steps a LogEntry can record.
 */
package com.cydero.ads.utils.logging.enums;

public enum EventType {
    AD_LOAD_REQUESTED,
    AD_LOAD_SUCCEEDED,
    AD_LOAD_FAILED,
    AD_DISPLAY_REQUESTED,
    AD_DISPLAYED,
    AD_DISPLAY_FAILED,
    AD_DISMISSED
}
