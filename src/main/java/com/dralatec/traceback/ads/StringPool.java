/*
 * Maps each string content to the first equal instance seen, keeps it in a static map, and returns
 * that instance.
 */
package com.dralatec.traceback.ads;

import java.util.HashMap;
import java.util.Map;

public final class StringPool {
    private static Map<String, String> pool = new HashMap<>();

    public static String intern(String str) {
        String existing = pool.get(str);
        if (existing == null) {
            pool.put(str, str);
        } else {
            str = existing;
        }
        return str;
    }
}
