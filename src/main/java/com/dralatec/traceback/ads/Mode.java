package com.dralatec.traceback.ads;

/** How a tracked record is read: as a primary or secondary source, or with its keys filtered. */
public enum Mode {
    PRIMARY, SECONDARY, FILTERED
}
