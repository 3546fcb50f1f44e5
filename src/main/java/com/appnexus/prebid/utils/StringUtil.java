/*
 * Tells whether a string is null or has no characters.
 */
package com.appnexus.prebid.utils;

public class StringUtil {
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
