/*
 * Passes debug and error log calls straight on to ErrorReporter with the same arguments, adding
 * nothing.
 */
package com.dralatec.traceback.ads;

/** Logging facade: hands on to ErrorReporter. */
final class LogHelper {

    private LogHelper() {
    }

    static void logDebug(String tag, String message) {
        ErrorReporter.logDebug(tag, message);
    }

    static void logError(String tag, String message, Throwable error) {
        ErrorReporter.logError(tag, message, error);
    }
}
