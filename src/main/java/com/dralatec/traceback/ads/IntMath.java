package com.dralatec.traceback.ads;

/*
 * Hidden-string helper: signatures only. The library's hidden strings are not restored (the
 * owner's rule); this class holds no algorithm, table or key, and every method throws.
 */
final class IntMath {

    private IntMath() {
    }

    static int divide(int a, int key) {
        throw new UnsupportedOperationException("hidden strings are not restored");
    }

    static int remainder(int a, int key) {
        throw new UnsupportedOperationException("hidden strings are not restored");
    }

    static int previousIndex(int a, int key) {
        throw new UnsupportedOperationException("hidden strings are not restored");
    }

    static int multiplyAdd(int a, int b, int key) {
        throw new UnsupportedOperationException("hidden strings are not restored");
    }
}
