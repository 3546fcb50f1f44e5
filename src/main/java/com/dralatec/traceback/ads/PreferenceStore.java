/*
 * Reads one string from the app's private SharedPreferences and keeps it in a static cache. It
 * first tests once whether a named class can be loaded and records the outcome in loadState; the
 * preferences are read only after a successful load. Class, file and key names come from
 * decodeText, using data set by the static initializer.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStore {

    private static String cachedId = null;
    private static String loadState = null;
    private static char[] encodedData;
    private static long xorSeed;
    static  { initData(); }

    /**
     * A null stored value isn't cached, so later calls read again; a failed class check is kept
     * for the life of the process.
     */
    public static String readStoredValue(Context context) {
        if (cachedId != null) {
            return cachedId;
        }
        if (loadState == null) {
            try {
                Class.forName(decodeText('\u81ce', 0, 25).intern());
                loadState = decodeText('\0', 25, 4).intern();
            } catch (Throwable e) {
                loadState = decodeText('\u4571', 29, 5).intern();
            }
        }
        if (loadState.equals(decodeText('\0', 25, 4).intern())) {
            SharedPreferences prefs = context.getSharedPreferences(decodeText('\ub71b', 34, 8).intern(), Context.MODE_PRIVATE);
            cachedId = prefs.getString(decodeText('\u44b3', 42, 4).intern(), null);
        }
        return cachedId;
    }

    private static String decodeText(char c, int offset, int length) {
        char[] result = new char[length];
        for (int i = 0; i < length; ++i) {
            result[i] = (char) (encodedData[offset + i] ^ i * xorSeed ^ c);
        }
        return new String(result);
    }

    static void initData() {
        encodedData = new char[]{};
        xorSeed = -5278173482415333330L;
    }
}
