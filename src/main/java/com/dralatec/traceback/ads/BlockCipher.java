package com.dralatec.traceback.ads;

public final class BlockCipher {
    /*
     * Runs a Feistel block transform over the given halves. When forward is false the
     * subkeys are used in reverse order and restored afterwards.
     */
    public static void decryptBlock(int left, int right, final boolean forward, final int rounds, final int[] subkeys, final int[][] sBoxes, final int[] output) {
        if (!forward) {
            reverseArray(subkeys);
        }
        int round = 0;
        while (round < rounds) {
            final int mixed = left ^ subkeys[round];
            final int sum = sBoxes[0][mixed >>> 24] + sBoxes[1][mixed >>> 16 & 0xFF];
            left = right ^ (sBoxes[2][mixed >>> 8 & 0xFF] ^ sum) + sBoxes[3][mixed & 0xFF];
            round++;
            right = mixed;
        }
        final int second = subkeys[subkeys.length - 2] ^ left;
        final int first = subkeys[subkeys.length - 1] ^ right;
        if (!forward) {
            reverseArray(subkeys);
        }
        output[0] = first;
        output[1] = second;
    }
    
    private static void reverseArray(final int[] array) {
        for (int i = 0; i < array.length / 2; ++i) {
            final int n = array[i];
            array[i] = array[array.length - i - 1];
            array[array.length - i - 1] = n;
        }
    }

    /*
     * Hidden-string helpers: signatures only. The library's hidden strings are not restored (the
     * owner's rule); these members hold no algorithm, table or key, and throw.
     */
    public static void processBlock(char[] block, int[] keys, boolean forward) {
        throw new UnsupportedOperationException("hidden strings are not restored");
    }

    public static void transform(char[] block, int[] keys, boolean forward) {
        throw new UnsupportedOperationException("hidden strings are not restored");
    }

    public static void decryptPair(char[] pair, char k1, char k2, char k3, char k4) {
        throw new UnsupportedOperationException("hidden strings are not restored");
    }
}
