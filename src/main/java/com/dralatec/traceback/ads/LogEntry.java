package com.dralatec.traceback.ads;

/** One report shown in the debug overlay: its name, message, source, time and fields. */
public final class LogEntry {

    final String name;
    final String message;
    final String source;
    final long timestamp;
    private final KeyValueList items;

    public LogEntry(String name, String message, String source, long timestamp, KeyValueList items) {
        this.name = name;
        this.message = message;
        this.source = source;
        this.timestamp = timestamp;
        this.items = items;
    }

    public final KeyValueList getItems() {
        return items;
    }
}
