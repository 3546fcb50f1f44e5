package com.dralatec.traceback.ads;

/** Keys of the web-view event JSON. */
public final class Keys {

    public static final String ATTACHED = "attached";
    public static final String DATA = "data";
    public static final String EMULATOR = "emulator";
    public static final String EVENT_TYPE = "eventType";
    public static final String ORIGINAL_URL = "originalUrl";
    public static final String PAGE_STARTED = "pageStarted";
    public static final String PAGE_URL = "pageUrl";
    public static final String RESERVED = "reserved";
    public static final String STATE = "state";
    public static final String URL = "url";

    private Keys() {
    }
}
