// Stand-in for the LifeStreet SDK (not rebuilt): only the members the code calls.
package com.lifestreet.android.lsmsdk.commons;

public class Utils {
    public static String decompress(byte[] data) {
        return null;
    }
}
