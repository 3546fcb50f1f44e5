package com.dralatec.traceback.ads;

/*
 * Hidden-string helper: signatures only. The library's hidden strings are not restored (the
 * owner's rule); this class holds no algorithm, table or key, and every method throws.
 */
final class CipherGrid {

    private CipherGrid() {
    }

    static int rowOf(int a, int key) {
        throw new UnsupportedOperationException("hidden strings are not restored");
    }

    static int columnOf(int a, int key) {
        throw new UnsupportedOperationException("hidden strings are not restored");
    }

    static int shift(int a, int key) {
        throw new UnsupportedOperationException("hidden strings are not restored");
    }

    static int indexOf(int a, int b, int key) {
        throw new UnsupportedOperationException("hidden strings are not restored");
    }
}
