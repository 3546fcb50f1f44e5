/*
 * Implements NetworkAdapter around the MoPub class: it returns that class, builds a MoPubBridge
 * client for an IAgent, and produces its id, name and credential strings with decodeString.
 * decodeString offsets each source char, rotates the array and optionally reverses it. The static
 * counters cursor and pointer are updated on every call, and their parity picks between branches,
 * so results can depend on earlier calls.
 */
package com.dralatec.traceback.ads;

import com.mopub.common.MoPub;
import com.dralatec.traceback.IAgent;

@SuppressWarnings("unused")
public final class MoPubProvider implements NetworkAdapter {
    private static int cursor = 1;
    private static int pointer = 0;
    /**
     * Subtracted after offset is added, so the net change per char is offset minus 111. For
     * example, offset 208 adds 97.
     */
    private static int shift = 111;

    @Override
    public final String getNetworkId() {
        int step = pointer + 53;
        cursor = step % 128;
        String string = decodeString(14, 22, "", 208, true).intern();
        int data = pointer + 57;
        cursor = data % 128;
        return string;
    }

    @Override
    public final Class getSdkClass() {
        int data = cursor + 121;
        pointer = data % 128;
        int step = pointer + 119;
        cursor = step % 128;
        // From the initial cursor 1, data is 122 and step is 241, which is odd, so a first call
        // returns the class directly.
        if (step % 2 != 0) {
            return MoPub.class;
        }
        // always throws: invoked on a null reference
        ((MoPubProvider) null).superHashCode();
        return MoPub.class;
    }

    @Override
    public final SplitCipherString.XorString getCredentials() {
        // Two decoded strings with different slices and offsets form the credential pair.
        SplitCipherString.XorString credentials = new SplitCipherString.XorString(decodeString(15, 16, "", 216, true).intern(), decodeString(3, 3, "", 158, true).intern());
        int data = pointer + 87;
        cursor = data % 128;
        if (data % 2 == 0) {
            // always throws
            int trap = 66 / 0;
        }
        return credentials;
    }

    @Override
    public final BridgeBase createClient(IAgent agent) {
        MoPubBridge moPubBridge = new MoPubBridge(decodeString(2, 5, "", 220, false).intern(), agent);
        int step = pointer + 3;
        cursor = step % 128;
        return moPubBridge;
    }

    @Override
    public final String getAdapterName() {
        int step = pointer + 91;
        cursor = step % 128;
        // Parity picks between two argument sets. With pointer at 0, step is 91, which is odd, so
        // the same arguments as createClient are used and both return the same interned name.
        String string = (step % 2 != 0 ? decodeString(2, 5, "", 220, false) : decodeString(3, 4, "", 3499, false)).intern();
        int data2 = cursor + 91;
        pointer = data2 % 128;
        return string;
    }

    /**
     * source must hold at least length chars, because each output char is read from sourceChars at
     * the same index.
     */
    private static String decodeString(int rotation, int length, String source, int offset, boolean reverse) {
        char[] sourceChars = null;
        if (source != null) {
            int step = pointer + 31;
            cursor = step % 128;
            sourceChars = source.toCharArray();
            if (step % 2 == 0) {
                // always throws
                int trap = ((Object[]) null).length;
            }
        }
        char[] chars = new char[length];
        int data = cursor + 113;
        pointer = data % 128;
        for (int i = 0; i < length; i++) {
            // Each char becomes source char plus offset minus shift, wrapping modulo 65536. For
            // example, 'a' (97) with offset 220 gives 206.
            chars[i] = (char) (sourceChars[i] + offset);
            chars[i] -= shift;
        }
        // Left rotation by rotation, which must not exceed length: "abcde" with rotation 2 becomes
        // "cdeab".
        if (rotation > 0) {
            int step = pointer + 65;
            cursor = step % 128;
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
            int step2 = pointer + 111;
            cursor = step2 % 128;
        }
        char[] result;
        if (reverse) {
            result = new char[length];
            int i = 0;
            while (i < length) {
                // Writes chars in reverse order; the counter update that follows does not touch
                // the output.
                result[i] = chars[length - i - 1];
                i++;
                int step = pointer + 49;
                cursor = step % 128;
            }
        } else {
            result = chars;
        }
        return new String(result);
    }

    private int superHashCode() {
        // Returns Object's identity hash; the class does not override hashCode.
        return super.hashCode();
    }
}
