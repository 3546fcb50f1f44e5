/*
 * Implements NetworkAdapter for the SDK whose entry class is MobileAds, returning its network id,
 * credential pair, adapter name and an AdBridge2 client, all built at run time by decode. Every
 * string is cut from the shared static table and transformed as its params array directs, so the
 * table contents and each call's params must stay in step. getNetworkId, createClient and
 * getAdapterName pass decode the same arguments, so they yield the same text.
 */
package com.dralatec.traceback.ads;

import com.google.android.gms.ads.MobileAds;
import com.dralatec.traceback.IAgent;

public final class AdMobProvider implements NetworkAdapter {
    private static char[] table = {};

    @Override
    public final String getNetworkId() {
        return decode("", new int[]{}, true).intern();
    }

    @Override
    public final Class getSdkClass() {
        return MobileAds.class;
    }

    @Override
    public final SplitCipherString.XorString getCredentials() {
        return new SplitCipherString.XorString(
                decode(null, new int[]{}, true).intern(), decode("", new int[]{}, false).intern());
    }

    @Override
    public final BridgeBase createClient(IAgent agent) {
        return new AdBridge2(decode("", new int[]{}, true).intern(), agent);
    }

    @Override
    public final String getAdapterName() {
        return decode("", new int[]{}, true).intern();
    }

    /*
     * Takes a slice of the table (params: offset, length, shift, rotation), optionally
     * rebuilds it from the bit flags, rotates it, optionally reverses it and subtracts the shift.
     */
    private static String decode(String bits, int[] params, boolean reverse) {
        try {
            byte[] flags = bits != null ? bits.getBytes("") : null;
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = table;
            char[] chars = new char[length];
            // Copies length chars starting at offset, so offset plus length must not exceed the
            // table length or arraycopy throws.
            System.arraycopy(source, offset, chars, 0, length);
            char[] decoded;
            if (flags != null) {
                decoded = new char[length];
                char previous = '\0';
                // Each output char is twice the table char, plus one where the flag byte is 1,
                // minus the previous output char; e.g. table char 5, flag 1 and previous 3 give 10
                // + 1 - 3 = 8, which becomes previous for the next char.
                for (int i = 0; i < length; i++) {
                    if (flags[i] == 1) {
                        decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                    } else {
                        decoded[i] = (char) ((chars[i] << 1) - previous);
                    }
                    previous = decoded[i];
                }
            } else {
                decoded = chars;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                // Rotates left by rotation: with length 5 and rotation 2, abcde becomes cdeab,
                // since copy[2..4] move to the front and copy[0..1] to the end; rotation must not
                // exceed length.
                int split = length - rotation;
                System.arraycopy(copy, 0, decoded, split, rotation);
                System.arraycopy(copy, rotation, decoded, 0, split);
            }
            char[] result;
            if (reverse) {
                result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = decoded[length - i - 1];
                }
            } else {
                result = decoded;
            }
            // The shift is applied after any reversal, and only when positive.
            if (shift > 0) {
                for (int i = 0; i < length; i++) {
                    result[i] -= shift;
                }
            }
            return new String(result);
        } catch (Throwable thrown) {
            // Any failure, including the checked UnsupportedEncodingException that getBytes can
            // throw, is rethrown as is rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens at run time; the method never returns, and
        // its RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
