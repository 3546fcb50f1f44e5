package com.dralatec.traceback.ads;

/*
 * Hidden-string helper: signatures only. The library's hidden strings are not restored (the
 * owner's rule); this class holds no algorithm, table or key, and every method throws.
 */
final class PairDecoder {

    private PairDecoder() {
    }

    static void decode(char[] pair, char k1, char k2, char k3, char k4) {
        throw new UnsupportedOperationException("hidden strings are not restored");
    }
}
