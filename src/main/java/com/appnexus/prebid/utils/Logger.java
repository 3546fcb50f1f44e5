/*
 * Passes debug and warning messages to android.util.Log under the caller's tag; LOGTAG is the
 * shared tag.
 */
package com.appnexus.prebid.utils;

import android.util.Log;

public class Logger {
    public static final String LOGTAG = "Prebid";

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }
}
