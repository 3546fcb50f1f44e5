package com.cydero.ads.utils.logging;

/**
 * Receives every entry AdLog records, once registered with AdLog.registerAdLogger.
 */
public interface AdLogger {
    void log(LogEntry logEntry);
}
