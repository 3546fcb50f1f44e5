/*
 * Holds one global debug logging switch, off by default.
 */
package com.dralatec.traceback;

/** Logging switches. */
public final class LogUtils {

    public static boolean logDebug = false;

    private LogUtils() {
    }
}
