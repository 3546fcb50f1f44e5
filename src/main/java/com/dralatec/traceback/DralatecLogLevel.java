package com.dralatec.traceback;

/** Log levels, from the fewest messages to the most. */
public enum DralatecLogLevel {
    ERROR, WARNING, INFO, DEBUG, VERBOSE;

    /** True when a message of the given level is printed at this level. */
    public boolean shouldPrintLog(DralatecLogLevel level) {
        return level.ordinal() <= ordinal();
    }
}
