/*
 * Package-private static pass-throughs to Logger, so classes in this package log through one name.
 * Each method hands on its arguments unchanged.
 */
package com.dralatec.traceback.ads;

/** Logging facade: hands on to Logger. */
final class ErrorLogger {

    private ErrorLogger() {
    }

    static void logDebug(String tag, String message, Throwable error) {
        Logger.logDebug(tag, message, error);
    }

    /**
     * The three flags go to Logger.logInternal in the same order, and their effect is decided
     * there.
     */
    static void logInternal(String tag, String message, Throwable error, boolean report, boolean print, boolean quiet) {
        Logger.logInternal(tag, message, error, report, print, quiet);
    }
}
