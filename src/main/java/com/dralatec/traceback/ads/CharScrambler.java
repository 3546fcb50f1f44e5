package com.dralatec.traceback.ads;

/*
 * Hidden-string helper: signatures only. The library's hidden strings are not restored (the
 * owner's rule); this class holds no algorithm, table or key, and every method throws.
 */
final class CharScrambler {

    private CharScrambler() {
    }

    static char[] scramble(long seed, char[] chars) {
        throw new UnsupportedOperationException("hidden strings are not restored");
    }

    static char[] unscramble(long seed, char[] chars) {
        throw new UnsupportedOperationException("hidden strings are not restored");
    }
}
