package com.dralatec.traceback.ads;

/**
 * Keys of the debug report JSON. Their text is among the library's hidden strings and is not
 * restored, so each stays unset (null), as ParamKeys' keys do.
 */
public final class ReportKeys {

    public static String LABEL_KEY;
    public static String PARENT_KEY;
    public static String TIME_KEY;

    private ReportKeys() {
    }
}
