/*
 * Adapts one advertising SDK to NetworkAdapter: getNetworkId decodes its id, getSdkClass returns
 * MediaBrixService.class, and getCredentials, createClient and getAdapterName return null. decode
 * processes its input two characters at a time through the CipherGrid helpers for row, column,
 * shift and index, mapping results back through alphabet. The static stateIndex and scratchIndex
 * counters are shared by all methods and rewritten from each other modulo 128, so branch choices
 * depend on call order.
 */
package com.dralatec.traceback.ads;

import com.mediabrix.android.service.MediaBrixService;
import com.dralatec.traceback.IAgent;

public final class MediaBrixNetwork implements NetworkAdapter {
    /**
     * Passed as the modulus to every CipherGrid call in decode.
     */
    private static char key = 5;
    private static int scratchIndex = 0;
    private static int stateIndex = 1;
    private static char[] alphabet = {};

    @Override
    public final String getNetworkId() {
        stateIndex = (scratchIndex + 11) % 128;
        // The parity of stateIndex picks the length and key. From scratchIndex 0 it becomes 11,
        // which is odd, so length 46 and key 80 are used.
        return decode((stateIndex % 2 == 0 ? 99 : 46),
                "", (byte) (stateIndex % 2 == 0 ? 114 : 80))
                .intern();
    }

    @Override
    public final Class getSdkClass() {
        stateIndex = (scratchIndex + 39) % 128;
        Class<MediaBrixService> sdkClass = MediaBrixService.class;
        stateIndex = (scratchIndex + 87) % 128;
        if (!(stateIndex % 2 == 0)) {
            return sdkClass;
        }
        int i = ((Object[]) null).length;
        return sdkClass;
    }

    @Override
    public final SplitCipherString.XorString getCredentials() {
        stateIndex = (scratchIndex + 19) % 128;
        if (stateIndex % 2 == 0) {
            ((MediaBrixNetwork) null).superHashCode();
        }
        scratchIndex = (stateIndex + 7) % 128;
        if (!(scratchIndex % 2 == 0)) {
            int i = 27 / 0;
            return null;
        } else {
            return null;
        }
    }

    @Override
    public final BridgeBase createClient(IAgent agent) {
        stateIndex = (scratchIndex + 43) % 128;
        stateIndex = (scratchIndex + 65) % 128;
        return null;
    }

    @Override
    public final String getAdapterName() {
        stateIndex = (scratchIndex + 109) % 128;
        if (stateIndex % 2 == 0) {
            int i = ((Object[]) null).length;
        }
        stateIndex = (scratchIndex + 85) % 128;
        if (stateIndex % 2 == 0) {
            int i = 32 / 0;
            return null;
        } else {
            return null;
        }
    }

    // Decodes an obfuscated string constant.
    private static String decode(int rawStringLength, String rawString, byte key) {
        scratchIndex = (stateIndex + 95) % 128;
        char[] string = rawString != null ? rawString.toCharArray() : null;
        char[] alphabet = MediaBrixNetwork.alphabet;
        char modulus = MediaBrixNetwork.key;
        // Output is sized by rawStringLength, not by rawString, so the caller must pass at least
        // that many characters.
        char[] output = new char[rawStringLength];

        // An odd length is handled first: the last character is lowered by key alone and the
        // length drops by one, so the pair loop sees an even count. For example, length 21 writes
        // index 20 and then pairs 0..19.
        if (rawStringLength % 2 != 0) {
            stateIndex = (scratchIndex + 1) % 128;
            output[--rawStringLength] = (char) (string[rawStringLength] - key);
        }
        if (rawStringLength > 1) {
            int j = 0;
            scratchIndex = (stateIndex + 31) % 128;
            for (; j < rawStringLength; j += 2) {
                char character1 = string[j];
                int index = j + 1;
                char character2 = string[index];
                // Equal characters in a pair skip the grid and are each just lowered by key.
                if (character1 == character2) {
                    output[j] = (char)(character1 - key);
                    output[index] = (char)(character2 - key);
                } else {
                    int div1 = CipherGrid.rowOf(character1, modulus);
                    int mod1 = CipherGrid.columnOf(character1, modulus);
                    int div2 = CipherGrid.rowOf(character2, modulus);
                    int mod2 = CipherGrid.columnOf(character2, modulus);
                    // Same column: each row is shifted and the character at the new row in the
                    // same column is taken from alphabet.
                    if (mod1 == mod2) {
                        scratchIndex = (stateIndex + 25) % 128;
                        int shifted1 = CipherGrid.shift(div1, modulus);
                        int shifted2 = CipherGrid.shift(div2, modulus);
                        int ams = CipherGrid.indexOf(shifted1, mod1, modulus);
                        int ams1 = CipherGrid.indexOf(shifted2, mod2, modulus);
                        output[j] = alphabet[ams];
                        output[index] = alphabet[ams1];
                    } else if (div1 == div2) {
                        int shifted1 = CipherGrid.shift(mod1, modulus);
                        int shifted2 = CipherGrid.shift(mod2, modulus);
                        int ams = CipherGrid.indexOf(div1, shifted1, modulus);
                        int ams1 = CipherGrid.indexOf(div2, shifted2, modulus);
                        output[j] = alphabet[ams];
                        output[index] = alphabet[ams1];
                        scratchIndex = (stateIndex + 31) % 128;
                    } else {
                        // Otherwise the two characters trade columns while keeping their own rows.
                        int ams = CipherGrid.indexOf(div1, mod2, modulus);
                        int ams1 = CipherGrid.indexOf(div2, mod1, modulus);
                        output[j] = alphabet[ams];
                        output[index] = alphabet[ams1];
                        scratchIndex = (stateIndex + 121) % 128;
                    }
                }
            }
        }
        return new String(output);
    }

    /**
     * Calls Object's hashCode through super, bypassing any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
