package com.dralatec.traceback.ads;

/** How the debug overlay reads a report: whole (primary) or only the configured keys (secondary). */
public enum Mode {
    PRIMARY, SECONDARY
}
