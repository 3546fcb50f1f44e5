/*
 * Forwards quiet and unchecked error logging to the matching ErrorReporter methods, passing tag,
 * message and error unchanged.
 */
package com.dralatec.traceback.ads;

/** Logging facade: hands on to ErrorReporter. */
final class LogHelper2 {

    private LogHelper2() {
    }

    static void logErrorQuiet(String tag, String message) {
        ErrorReporter.logErrorQuiet(tag, message);
    }

    static void logErrorUnchecked(String tag, String message, Throwable error) {
        ErrorReporter.logErrorUnchecked(tag, message, error);
    }
}
