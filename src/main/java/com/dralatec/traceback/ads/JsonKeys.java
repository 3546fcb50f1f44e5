package com.dralatec.traceback.ads;

/**
 * Keys of the ad payload JSON. Their text is among the library's hidden strings and is not
 * restored, so each stays unset (null), as ParamKeys' keys do.
 */
public final class JsonKeys {

    public static String BUNDLES;
    public static String CATEGORIES;
    public static String CATEGORY;
    public static String CREATIVE_TYPE;
    public static String GROUPS;
    public static String IDS;
    public static String KEYWORDS;
    public static String LABELS;
    public static String REGION;
    public static String REGIONS;

    private JsonKeys() {
    }
}
