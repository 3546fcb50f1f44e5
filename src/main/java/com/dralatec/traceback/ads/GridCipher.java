/*
 * Nine static int routines: six take a value and a key, and index, cellIndex and indexOf take two
 * values and a key. Every one throws UnsupportedOperationException on entry, so no call returns a
 * number, and a caller has to handle that exception.
 */
package com.dralatec.traceback.ads;

/*
 * Hidden-string helper: signatures only. The library's hidden strings are not restored (the
 * owner's rule); this class holds no algorithm, table or key, and every method throws.
 */
final class GridCipher {

    /**
     * The private constructor keeps the class from being instantiated, leaving only the static
     * methods.
     */
    private GridCipher() {
    }

    static int row(int a, int key) {
        throw new UnsupportedOperationException("hidden strings are not restored");
    }

    static int column(int a, int key) {
        throw new UnsupportedOperationException("hidden strings are not restored");
    }

    static int next(int a, int key) {
        throw new UnsupportedOperationException("hidden strings are not restored");
    }

    static int index(int a, int b, int key) {
        throw new UnsupportedOperationException("hidden strings are not restored");
    }

    static int shift(int a, int key) {
        throw new UnsupportedOperationException("hidden strings are not restored");
    }

    static int cellIndex(int a, int b, int key) {
        throw new UnsupportedOperationException("hidden strings are not restored");
    }

    static int rowOf(int a, int key) {
        throw new UnsupportedOperationException("hidden strings are not restored");
    }

    static int columnOf(int a, int key) {
        throw new UnsupportedOperationException("hidden strings are not restored");
    }

    static int indexOf(int a, int b, int key) {
        throw new UnsupportedOperationException("hidden strings are not restored");
    }
}
