package com.dralatec.traceback.ads;

/**
 * Keys of the web-view event JSON. Their text is among the library's hidden strings and is not
 * restored, so each stays unset (null), as ParamKeys' keys do.
 */
public final class Keys {

    public static String ATTACHED;
    public static String DATA;
    public static String EMULATOR;
    public static String EVENT_TYPE;
    public static String ORIGINAL_URL;
    public static String PAGE_STARTED;
    public static String PAGE_URL;
    public static String RESERVED;
    public static String STATE;
    public static String URL;

    private Keys() {
    }
}
