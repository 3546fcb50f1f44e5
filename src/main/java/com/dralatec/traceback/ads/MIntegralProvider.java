/*
 * Implements NetworkAdapter for the SDK whose class getSdkClass returns: it builds an
 * AdEventBridge3 client for an IAgent and produces its id, name and credential strings by running
 * decodeBytes over the static table. Each public method and decodeBytes updates the static
 * counters cursor or pointer, kept in 0..127 by % 128, and the parity of a new value picks a
 * branch. Because the counters are static and shared, the branch a call takes depends on which
 * calls ran before it in the process.
 */
package com.dralatec.traceback.ads;

import com.mintegral.msdk.MIntegralSDK;
import com.dralatec.traceback.IAgent;

@SuppressWarnings("unused")
public final class MIntegralProvider implements NetworkAdapter {
    /**
     * Counter state shared by every method of the class, including decodeBytes; only its parity
     * after each update affects behaviour.
     */
    private static int cursor = 0;
    private static int pointer = 1;
    /**
     * Character pool that decodeBytes slices with params[0] as the start index and params[1] as
     * the length.
     */
    private static char[] table = {};

    @Override
    public final String getNetworkId() {
        // On a first call, with pointer still at its initial 1, n is 44, so cursor becomes 44 and
        // the non-reversed decode is chosen.
        int n = pointer + 43;
        cursor = n % 128;
        // intern() returns the pooled instance, so equal results share one String reference across
        // calls.
        return (n % 2 == 0 ? decodeBytes("", new int[0], false) : decodeBytes("", new int[0], true)).intern();
    }

    @Override
    public final Class getSdkClass() {
        // With cursor at its initial 0, n is 123, which is odd, so the class literal is returned
        // directly.
        int n = cursor + 123;
        pointer = n % 128;
        Class<MIntegralSDK> value = MIntegralSDK.class;
        if (n % 2 == 0) {
            // always throws
            int trap = 63 / 0;
        }
        return value;
    }

    @Override
    public final SplitCipherString.XorString getCredentials() {
        // Both halves are decoded with reverse set, and each decode also advances the counters
        // before this method's own step.
        SplitCipherString.XorString credentials = new SplitCipherString.XorString(decodeBytes("", new int[0], true).intern(), decodeBytes("", new int[0], true).intern());
        int n = pointer + 109;
        cursor = n % 128;
        if (n % 2 != 0) {
            // always throws: invoked on a null reference
            ((MIntegralProvider) null).superHashCode();
        }
        return credentials;
    }

    @Override
    public final BridgeBase createClient(IAgent agent) {
        // The decoded string and the caller's agent go to the bridge; the counter step afterwards
        // does not change what is returned.
        AdEventBridge3 adEventBridge3 = new AdEventBridge3(decodeBytes("", new int[0], true).intern(), agent);
        int n = cursor + 75;
        pointer = n % 128;
        return adEventBridge3;
    }

    @Override
    public final String getAdapterName() {
        int n = cursor + 85;
        pointer = n % 128;
        String string = decodeBytes("", new int[0], true).intern();
        int n3 = pointer + 31;
        cursor = n3 % 128;
        return string;
    }

    /**
     * params holds the start, the length, the amount to subtract, the left-rotation count and, at
     * index 4, an amount to add. source supplies one byte per output char, and reverse flips the
     * order.
     */
    private static String decodeBytes(String source, int[] params, boolean reverse) {
        try {
            byte[] bits = null;
            int n = pointer + 45;
            cursor = n % 128;
            if (n % 2 != 0) {
                // always throws: invoked on a null reference
                ((MIntegralProvider) null).superHashCode();
            }
            // With a null source, bits stays null and the copied table chars pass straight to the
            // rotation step.
            if (source != null) {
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
                int step = pointer + 99;
                cursor = step % 128;
                char previous = '\0';
                for (int i = 0; i < length; i++) {
                    int data = pointer + 39;
                    cursor = data % 128;
                    // pointer does not change inside this loop, so data and the rule that decides
                    // whether 1 or 0 counts as set are fixed for the whole loop.
                    boolean bitSet = data % 2 == 0 ? bits[i] == 1 : bits[i] == 0;
                    if (bitSet) {
                        // Each char is twice the table char, plus one when the bit counts as set,
                        // minus the previous output. For example, chars {5,8} with only the first
                        // bit set give 11 and then 16-11=5.
                        decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                    } else {
                        decoded[i] = (char) ((chars[i] << 1) - previous);
                    }
                    previous = decoded[i];
                }
            } else {
                decoded = chars;
            }
            // Rotates left by rotation, which must not exceed length. For example, "abcde" with
            // rotation 2 becomes "cdeab".
            if (rotation > 0) {
                int step = cursor + 119;
                pointer = step % 128;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, decoded, split, rotation);
                System.arraycopy(copy, rotation, decoded, 0, split);
            }
            char[] result;
            if (reverse) {
                int step = pointer + 95;
                cursor = step % 128;
                result = new char[length];
                int i = 0;
                while (i < length) {
                    // cursor is fixed inside this loop, so every pass takes the same branch. On
                    // the odd branch, "cdeab" becomes "baedc".
                    int data = cursor + 25;
                    pointer = data % 128;
                    if (data % 2 == 0) {
                        result[i] = decoded[length >>> i << 1];
                        i += 124;
                        continue;
                    }
                    result[i] = decoded[length - i - 1];
                    i++;
                }
            } else {
                result = decoded;
            }
            if (shiftAmount > 0) {
                int step = cursor + 89;
                pointer = step % 128;
                int i = 0;
                while (i < length) {
                    int data = cursor + 43;
                    pointer = data % 128;
                    if (data % 2 == 0) {
                        result[i] += params[4];
                        i += 124;
                        continue;
                    }
                    // On the odd branch, each char is lowered by params[2], with char wraparound
                    // below zero.
                    result[i] -= params[2];
                    i++;
                }
            }
            return new String(result);
        } catch (Throwable thrown) {
            // Any Throwable, including a checked one from getBytes, leaves decodeBytes unchanged,
            // so no throws clause is needed.
            throw rethrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    private int superHashCode() {
        // Returns Object's identity hash; the class does not override hashCode.
        return super.hashCode();
    }
}
