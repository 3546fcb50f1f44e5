package com.dralatec.traceback.ads;

/*
 * Hidden-string helper: signatures only. The library's hidden strings are not restored (the
 * owner's rule); this class holds no algorithm, table or key, and every method throws.
 */
final class TextUtils {

    private TextUtils() {
    }

    static void mix(char[] state, char[] key, int index) {
        throw new UnsupportedOperationException("hidden strings are not restored");
    }
}
