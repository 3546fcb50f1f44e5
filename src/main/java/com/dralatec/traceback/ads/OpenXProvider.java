/*
 * Implements NetworkAdapter around OXSettings. getNetworkId decodes its id from the static table
 * with decodeChars, and the credential, client and name methods return null after stepping the
 * static counters cursor and pointer. decodeChars follows the same slice, bit-rebuild, rotate,
 * reverse and subtract pipeline as the other table-based providers. It declares
 * UnsupportedEncodingException from getBytes instead of rethrowing it.
 */
package com.dralatec.traceback.ads;

import com.openx.view.plugplay.sdk.OXSettings;
import com.dralatec.traceback.IAgent;

import java.io.UnsupportedEncodingException;

@SuppressWarnings("unused")
public final class OpenXProvider implements NetworkAdapter {
    private static int cursor = 0;
    private static int pointer = 1;
    private static char[] table = {};

    @Override
    public final String getNetworkId() throws UnsupportedEncodingException {
        int step = pointer + 47;
        cursor = step % 128;
        // With pointer at its initial 1, step is 48, which is even, so the first call decodes
        // without reversing.
        return (step % 2 == 0 ? decodeChars("", new int[0], false) : decodeChars("", new int[0], true)).intern();
    }

    @Override
    public final Class getSdkClass() {
        int data = cursor + 63;
        pointer = data % 128;
        // The class literal is returned whatever the counters hold.
        Class<OXSettings> value = OXSettings.class;
        int step = cursor + 93;
        pointer = step % 128;
        return value;
    }

    @Override
    public final SplitCipherString.XorString getCredentials() {
        int step = pointer + 47;
        cursor = step % 128;
        int data = cursor + 65;
        pointer = data % 128;
        // No credentials are provided; the counter steps are the only effect.
        return null;
    }

    @Override
    public final BridgeBase createClient(IAgent agent) {
        int data = cursor + 121;
        pointer = data % 128;
        if (data % 2 == 0) {
            // always throws: invoked on a null reference
            ((OpenXProvider) null).superHashCode();
        }
        // Every path that completes returns null, so no client is created.
        return null;
    }

    @Override
    public final String getAdapterName() {
        int step = pointer + 117;
        cursor = step % 128;
        int data = cursor + 65;
        pointer = data % 128;
        // The adapter name is null after the counter updates.
        return null;
    }

    /**
     * Uses the same params layout as the other table decoders: start, length, subtract amount and
     * left-rotation count.
     */
    private static String decodeChars(String source, int[] params, boolean reverse) throws UnsupportedEncodingException {
        byte[] bits = null;
        if (source != null) {
            int n = pointer + 81;
            cursor = n % 128;
            bits = source.getBytes("");
        }
        int start = params[0];
        int length = params[1];
        int shiftAmount = params[2];
        int rotation = params[3];
        char[] chars = new char[length];
        System.arraycopy(table, start, chars, 0, length);
        char[] decoded;
        if (bits != null) {
            decoded = new char[length];
            char previous = '\0';
            for (int i = 0; i < length; i++) {
                int data = pointer + 53;
                cursor = data % 128;
                // A bit of 1 always counts as set here; no counter parity changes the rule.
                if (bits[i] == 1) {
                    // Doubles the table char, adds one, then subtracts the previous output. For
                    // example, chars {5,8} with bits {1,0} give 11 and then 5.
                    decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                } else {
                    decoded[i] = (char) ((chars[i] << 1) - previous);
                }
                previous = decoded[i];
            }
            int step = cursor + 111;
            pointer = step % 128;
        } else {
            decoded = chars;
        }
        if (rotation > 0) {
            int step = cursor + 75;
            pointer = step % 128;
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            if (step % 2 == 0) {
                System.arraycopy(copy, 0, decoded, length % rotation, rotation);
                System.arraycopy(copy, rotation, decoded, 1, length >>> rotation);
            } else {
                // On the odd path this is a left rotation: "abcde" with rotation 2 becomes
                // "cdeab".
                int split = length - rotation;
                System.arraycopy(copy, 0, decoded, split, rotation);
                System.arraycopy(copy, rotation, decoded, 0, split);
            }
        }
        char[] result;
        if (reverse) {
            result = new char[length];
            for (int i = 0; i < length; i++) {
                // Writes decoded in reverse order into a fresh array, leaving decoded unchanged.
                result[i] = decoded[length - i - 1];
            }
        } else {
            result = decoded;
        }
        if (shiftAmount > 0) {
            for (int i = 0; i < length; i++) {
                // Lowers every char by params[2], wrapping below zero. For example, 3 turns 'd'
                // into 'a'.
                result[i] -= params[2];
            }
        }
        return new String(result);
    }

    private int superHashCode() {
        // Returns Object's identity hash; the class does not override hashCode.
        return super.hashCode();
    }
}
