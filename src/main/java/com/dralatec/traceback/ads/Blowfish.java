/*
 * Runs a 16-round Blowfish Feistel transform on one 64-bit block held as four 16-bit chars, using
 * an 18-entry subkey array and four 256-entry s-boxes taken from AppWallTrackingAdapter.instance.
 */
package com.dralatec.traceback.ads;

public final class Blowfish {

    // Method for block decryption/encryption
    public static int[] processBlock(char[] data, int[] keys, boolean encrypt) {
        // Each half packs two chars, high char first, so data must hold at least four chars.
        int left = (data[0] << 16) | data[1];
        int right = (data[2] << 16) | data[3];

        // Decryption runs the rounds with the subkeys in reverse order
        if (!encrypt) {
            reverseKeys(keys);
        }

        int i;

        // Main rounds
        for (i = 0; i < 16; i++) {
            left ^= keys[i];
            right ^= feistelRound(left);

            // Swap
            int temp = left;
            left = right;
            right = temp;
        }

        // Output whitening with the last two subkeys
        left ^= keys[i];
        right ^= keys[i + 1];

        int[] result = new int[2];

        // Writing right before left undoes the swap made by the final round.
        result[0] = right;
        result[1] = left;

        // The input array is overwritten with the output block as well as returned.
        data[0] = (char) (right >>> 16);
        data[1] = (char) right;
        data[2] = (char) (left >>> 16);
        data[3] = (char) left;

        // Return the key array to its normal state
        if (!encrypt) {
            reverseKeys(keys);
        }

        return result;
    }

    // Making our decryption work by having the keys in reverse order
    public static void reverseKeys(int[] keys) {
        for (int k1 = 0; k1 < keys.length / 2; k1++) {
            int temp = keys[k1];
            keys[k1] = keys[keys.length - k1 - 1];
            keys[keys.length - k1 - 1] = temp;
        }
    }

    // Round function F built from the four s-boxes
    public static int feistelRound(int input) {
        AppWallTrackingAdapter adapter = AppWallTrackingAdapter.instance;

        // Unsigned shifts keep each index in the range 0 to 255, so the top byte needs no mask.
        int s0 = adapter.sBoxes[0][input >>> 24];
        int s1 = adapter.sBoxes[1][(input >>> 16) & 255];
        int s2 = adapter.sBoxes[2][(input >>> 8) & 255];
        int s3 = adapter.sBoxes[3][input & 255];

        return ((s0 + s1) ^ s2) + s3;
    }
}
