/*
 * Implements NetworkAdapter around MobFoxReport. Only getNetworkId and getSdkClass return values;
 * the other methods return null after stepping the static counters cursor and phase. getNetworkId
 * decodes its id with decodeSecret, which XORs each encoded char against a rolling four-char key
 * refreshed by CharMixer.mix and against the static seed, mask and key.
 */
package com.dralatec.traceback.ads;

import com.mobfox.sdk.logging.MobFoxReport;
import com.dralatec.traceback.IAgent;

@SuppressWarnings("unused")
public final class MobFoxProvider implements NetworkAdapter {
    private static int cursor = 1;
    private static int phase = 0;
    /**
     * mask and seed are not assigned anywhere in this class; decodeSecret combines both, together
     * with key, into every output char.
     */
    private static int mask;
    private static long seed;
    private static char key = '\udf7b';

    @Override
    public final String getNetworkId() {
        int step = phase + 101;
        cursor = step % 128;
        String id;
        if (step % 2 == 0) {
            // Both branches decode with identical arguments and differ only in what follows.
            id = decodeSecret(1814686182, '\0', "", "", "\0\0\0\0").intern();
            // always throws: invoked on a null reference
            ((MobFoxProvider) null).superHashCode();
        } else {
            id = decodeSecret(1814686182, '\0', "", "", "\0\0\0\0").intern();
        }
        int data = phase + 27;
        cursor = data % 128;
        return id;
    }

    @Override
    public final Class getSdkClass() {
        int step = cursor + 19;
        phase = step % 128;
        Class<MobFoxReport> value = MobFoxReport.class;
        int data = cursor + 89;
        phase = data % 128;
        if (data % 2 != 0) {
            // always throws
            int trap = 20 / 0;
        }
        return value;
    }

    @Override
    public final SplitCipherString.XorString getCredentials() {
        int data = phase + 125;
        cursor = data % 128;
        if (data % 2 == 0) {
            // always throws
            int trap = 77 / 0;
        }
        // Every path that completes returns null, so callers get no credentials from this adapter.
        return null;
    }

    @Override
    public final BridgeBase createClient(IAgent agent) {
        int data = cursor + 45;
        phase = data % 128;
        int data2 = phase + 105;
        cursor = data2 % 128;
        if (data2 % 2 != 0) {
            // No client is built; callers of createClient receive null.
            return null;
        }
        // always throws: invoked on a null reference
        ((MobFoxProvider) null).superHashCode();
        return null;
    }

    @Override
    public final String getAdapterName() {
        int data = phase + 31;
        cursor = data % 128;
        int data2 = cursor + 109;
        phase = data2 % 128;
        // The counters advance, but the adapter name returned is null.
        return null;
    }

    /**
     * prefix supplies the key chars, with c XORed into the first; suffix supplies the state chars,
     * with n added to the third; and encoded fixes the output length.
     */
    private static String decodeSecret(int n, char c, String encoded, String prefix, String suffix) {
        int data = cursor + 41;
        phase = data % 128;
        if (data % 2 != 0) {
            // always throws
            int trap = ((Object[]) null).length;
        }
        char[] suffixChars = suffix != null ? suffix.toCharArray() : null;
        char[] prefixChars = null;
        if (prefix != null) {
            int step = cursor + 111;
            phase = step % 128;
            prefixChars = prefix.toCharArray();
        }
        char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
        char[] keyChars = prefixChars.clone();
        char[] stateChars = suffixChars.clone();
        keyChars[0] = (char) (c ^ keyChars[0]);
        // suffix must have at least three chars for this index to exist.
        stateChars[2] += (char) n;
        int length = encodedChars.length;
        char[] result = new char[length];
        int index = 0;
        while (index < length) {
            // Each pass sets phase to (phase + 102) % 128, which keeps its parity, so every pass
            // takes the same branch as the first.
            int step = phase + 41;
            cursor = step % 128;
            if (step % 2 == 0) {
                CharMixer.mix(keyChars, stateChars, index);
                result[index] = (char) (int) (((encodedChars[index] ^ keyChars[index << 4 >> 4] ^ seed) & mask) - key);
                index += 32;
            } else {
                // mix receives both arrays and the current index before the key char for that
                // index is read.
                CharMixer.mix(keyChars, stateChars, index);
                // The key index cycles 3, 0, 1, 2, so keyChars needs at least four entries. For
                // example, index 0 reads keyChars[3] and index 1 reads keyChars[0].
                result[index] = (char) (int) (encodedChars[index] ^ keyChars[(index + 3) % 4] ^ seed ^ mask ^ key);
                index++;
            }
            int data2 = cursor + 61;
            phase = data2 % 128;
        }
        return new String(result);
    }

    private int superHashCode() {
        // Returns Object's identity hash; the class does not override hashCode.
        return super.hashCode();
    }
}
