// Stand-in for the LifeStreet SDK (not rebuilt): only the members the code calls.
package com.lifestreet.android.lsmsdk.commons;

public class StringUtils {
    public static boolean containsIgnoreCase(String text1, String text2) {
        return false;
    }
}
