package com.dralatec.traceback.ads;

/** Keys of the ad payload JSON. */
public final class JsonKeys {

    public static final String BUNDLES = "bundles";
    public static final String CATEGORIES = "categories";
    public static final String CATEGORY = "category";
    public static final String CREATIVE_TYPE = "creativeType";
    public static final String GROUPS = "groups";
    public static final String IDS = "ids";
    public static final String KEYWORDS = "keywords";
    public static final String LABELS = "labels";
    public static final String REGION = "region";
    public static final String REGIONS = "regions";

    private JsonKeys() {
    }
}
