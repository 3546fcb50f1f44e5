package com.dralatec.traceback.ads;

/** Keys of the debug report JSON. */
public final class ReportKeys {

    public static final String LABEL_KEY = "labelKey";
    public static final String PARENT_KEY = "parentKey";
    public static final String TIME_KEY = "timeKey";

    private ReportKeys() {
    }
}
