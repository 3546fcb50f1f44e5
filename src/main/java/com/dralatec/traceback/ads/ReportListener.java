/*
 * Callback that takes a LogEntry to show; ReportOverlay implements it.
 */
package com.dralatec.traceback.ads;

public interface ReportListener {
    void display(LogEntry entry);
}
