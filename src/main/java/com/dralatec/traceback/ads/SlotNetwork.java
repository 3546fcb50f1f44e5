/*
 * Adapts one advertising SDK, the imported SlotController class, to NetworkAdapter. It returns
 * real values: an id, a two-part credential, an AdEventBridge2 client and an adapter name. Each
 * string comes from decode, which maps character pairs through CipherGrid row, column and shift
 * operations and looks results up in alphabet, with key as the modulus. createClient and
 * getAdapterName decode identical arguments, so the client carries the adapter name. The static
 * counters stateIndex and scratchIndex are rewritten from each other modulo 128 as methods run.
 */
package com.dralatec.traceback.ads;

import com.lifestreet.android.lsmsdk.SlotController;
import com.dralatec.traceback.IAgent;

public final class SlotNetwork implements NetworkAdapter {
    private static int scratchIndex = 0;
    private static int stateIndex = 1;
    private static char key = 5;
    private static char[] alphabet = {};

    @Override
    public final String getNetworkId() {
        scratchIndex = (stateIndex + 77) % 128;
        // From stateIndex 1, scratchIndex becomes 78, which is even, so the id is decoded with
        // length 44 and key 28.
        return decode((scratchIndex % 2 != 0 ? 104 : 44),
                "", (byte) (scratchIndex % 2 != 0 ? 119 : 28)).intern();
    }

    @Override
    public final Class getSdkClass() {
        stateIndex = (scratchIndex + 65) % 128;
        Class<SlotController> sdkClass = SlotController.class;
        stateIndex = (scratchIndex + 91) % 128;
        if (!(stateIndex % 2 == 0)) {
            return sdkClass;
        }
        int i = 52 / 0;
        return sdkClass;
    }

    @Override
    public final SplitCipherString.XorString getCredentials() {
        // Lengths 21 and 3 are both odd, so each decode first lowers its last character by key
        // before pairing the rest.
        SplitCipherString.XorString credentials = new SplitCipherString.XorString(
                decode(21, "",
                        (byte) 54).intern(),
                decode(3, "",
                        (byte) 53).intern());
        stateIndex = (scratchIndex + 21) % 128;
        if (stateIndex % 2 == 0) {
            ((SlotNetwork) null).superHashCode();
            return credentials;
        }
        return credentials;
    }

    @Override
    public final BridgeBase createClient(IAgent agent) {
        BridgeBase adAdapter2 = new AdEventBridge2(
                decode(10, "", (byte) 113).intern(),
                agent);
        // This runs after the client is built and does not affect the returned value.
        scratchIndex = (stateIndex + 83) % 128;
        return adAdapter2;
    }

    @Override
    public final String getAdapterName() {
        stateIndex = (scratchIndex + 87) % 128;
        String result = decode(10,
                "", (byte) 113).intern();
        scratchIndex = (stateIndex + 65) % 128;
        return result;
    }

    // Decodes an obfuscated string constant.
    private static String decode(int rawStringLength, String rawString, byte key) {
        char[] string = rawString != null ? rawString.toCharArray() : null;
        char[] alphabet = SlotNetwork.alphabet;
        char modulus = SlotNetwork.key;
        // Output is sized by rawStringLength, so rawString must hold at least that many
        // characters.
        char[] output = new char[rawStringLength];
        // An odd length writes its last character alone and shrinks the count. For example, length
        // 3 writes index 2, then pairs index 0 with 1.
        if (rawStringLength % 2 != 0) {
            stateIndex = (scratchIndex + 89) % 128;
            output[--rawStringLength] = (char) (string[rawStringLength] - key);
            stateIndex = (scratchIndex + 1) % 128;
        }
        if (rawStringLength > 1) {
            for (int index = 0; index < rawStringLength; index += 2) {
                // The loop never changes scratchIndex, so stateIndex gets the same value on every
                // pass and every pair takes the same branch.
                stateIndex = (scratchIndex + 37) % 128;
                final char character1;
                final char character2;
                if (stateIndex % 2 == 0) {
                    character1 = string[index];
                    character2 = string[index + 0];
                } else {
                    character1 = string[index];
                    character2 = string[index + 1];
                }
                // Equal characters skip the grid and are each lowered by key; continue moves to
                // the next pair.
                if (character1 == character2) {
                    output[index] = (char) (character1 - key);
                    output[index + 1] = (char) (character2 - key);
                    continue;
                }
                int div1 = CipherGrid.rowOf(character1, modulus);
                int mod1 = CipherGrid.columnOf(character1, modulus);
                int div2 = CipherGrid.rowOf(character2, modulus);
                int mod2 = CipherGrid.columnOf(character2, modulus);
                int ams;
                int ams1;
                // Same column: both rows are shifted and read back at the original column.
                if (mod1 == mod2) {
                    int shifted1 = CipherGrid.shift(div1, modulus);
                    int shifted2 = CipherGrid.shift(div2, modulus);
                    ams = CipherGrid.indexOf(shifted1, mod1, modulus);
                    ams1 = CipherGrid.indexOf(shifted2, mod2, modulus);
                    output[index] = alphabet[ams];
                    output[index + 1] = alphabet[ams1];
                } else if (div1 == div2) {
                    int shifted1 = CipherGrid.shift(mod1, modulus);
                    int shifted2 = CipherGrid.shift(mod2, modulus);
                    ams = CipherGrid.indexOf(div1, shifted1, modulus);
                    ams1 = CipherGrid.indexOf(div2, shifted2, modulus);
                    output[index] = alphabet[ams];
                    output[index + 1] = alphabet[ams1];
                } else {
                    ams = CipherGrid.indexOf(div1, mod2, modulus);
                    ams1 = CipherGrid.indexOf(div2, mod1, modulus);
                    output[index] = alphabet[ams];
                    output[index + 1] = alphabet[ams1];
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
