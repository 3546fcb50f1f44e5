/*
 * Static int helpers that take one or two values and a key. No instance can be created outside the
 * class, and each method throws UnsupportedOperationException whatever its arguments, so every
 * caller must expect that exception.
 */
package com.dralatec.traceback.ads;

/*
 * Hidden-string helper: signatures only. The library's hidden strings are not restored (the
 * owner's rule); this class holds no algorithm, table or key, and every method throws.
 */
final class CharGrid {

    /**
     * Private and empty, so the class is reached only through its static methods.
     */
    private CharGrid() {
    }

    static int rowOf(int a, int key) {
        throw new UnsupportedOperationException("hidden strings are not restored");
    }

    static int columnOf(int a, int key) {
        throw new UnsupportedOperationException("hidden strings are not restored");
    }

    static int cellIndex(int a, int b, int key) {
        throw new UnsupportedOperationException("hidden strings are not restored");
    }

    static int shift(int a, int key) {
        throw new UnsupportedOperationException("hidden strings are not restored");
    }

    static int row(int a, int key) {
        throw new UnsupportedOperationException("hidden strings are not restored");
    }

    static int column(int a, int key) {
        throw new UnsupportedOperationException("hidden strings are not restored");
    }

    static int index(int a, int b, int key) {
        throw new UnsupportedOperationException("hidden strings are not restored");
    }

    static int indexAt(int a, int b, int key) {
        throw new UnsupportedOperationException("hidden strings are not restored");
    }

    /**
     * Like the others, it never returns normally and throws on every call, including with zero or
     * negative input.
     */
    static int wrapNext(int a, int key) {
        throw new UnsupportedOperationException("hidden strings are not restored");
    }
}
