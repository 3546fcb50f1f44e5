package com.dralatec.traceback.ads;

/**
 * Lookup switches: whether bridges resolve SDK classes by their own name table (isEnabled) and
 * whether networks are detected by loading their class names directly (useDirectLookup). Both
 * are off unless the app sets them.
 */
public final class Prode {

    static boolean enabled;
    static boolean directLookup;

    private Prode() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean useDirectLookup() {
        return directLookup;
    }
}
