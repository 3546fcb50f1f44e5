package com.dralatec.traceback.ads;

/*
 * Hidden-string helper: signatures only. The library's hidden strings are not restored (the
 * owner's rule); this class holds no algorithm, table or key, and every method throws.
 */
final class BlockDecoder {

    private BlockDecoder() {
    }

    static void decode(char[] block, int[] keys, boolean forward) {
        throw new UnsupportedOperationException("hidden strings are not restored");
    }
}
