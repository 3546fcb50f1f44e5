/*
 * Adapts one advertising SDK to the NetworkAdapter interface: getNetworkId builds its id string
 * with the private decode routine, getSdkClass returns the imported AppTracker class, and the
 * credentials, client and adapter-name methods return null. The static stateIndex and scratchIndex
 * counters are shared by every method and by decode. Each call rewrites one counter from the other
 * modulo 128, and several methods branch on the parity of the result, so what a call sees depends
 * on the order of earlier calls.
 */
package com.dralatec.traceback.ads;

import com.apptracker.android.track.AppTracker;
import com.dralatec.traceback.IAgent;

public final class AppTrackerNetwork implements NetworkAdapter {
    /**
     * Every write to either counter takes a non-negative sum modulo 128, so both stay within
     * 0..127.
     */
    private static int stateIndex = 1;
    private static int scratchIndex = 0;
    private static int offset = 59;
    private static short[] shortAlphabet;
    private static byte[] byteAlphabet = {};
    private static int seedA = -659962596;
    private static int seedB = 2071603050;

    @Override
    public final String getNetworkId() {
        scratchIndex = (stateIndex + 99) % 128;
        // The parity of scratchIndex picks one of two argument sets. Starting from stateIndex 1,
        // scratchIndex becomes 100, which is even, so xor 0, key 49 and seed2 -20 are used, and
        // decode computes a length of -20 + 59 = 39.
        String result = decode(
                (byte) (scratchIndex % 2 != 0 ? 1 : 0),
                (short) (scratchIndex % 2 != 0 ? 50 : 49),
                659962596, (scratchIndex % 2 != 0 ? 52 : -20),
                -2071602951).intern();
        scratchIndex = (stateIndex + 15) % 128;
        return result;
    }

    @Override
    public final Class getSdkClass() {
        stateIndex = (scratchIndex + 93) % 128;
        Class<AppTracker> sdkClass = AppTracker.class;
        if (stateIndex % 2 == 0) {
            int i = 30 / 0;
        }
        return sdkClass;
    }

    @Override
    public final SplitCipherString.XorString getCredentials() {
        stateIndex = (scratchIndex + 117) % 128;
        stateIndex = (scratchIndex + 95) % 128;
        if (stateIndex % 2 == 0) {
            int i = ((Object[]) null).length;
        }
        return null;
    }

    @Override
    public final BridgeBase createClient(IAgent agent) {
        stateIndex = (scratchIndex + 51) % 128;
        scratchIndex = (stateIndex + 117) % 128;
        return null;
    }

    @Override
    public final String getAdapterName() {
        scratchIndex = (stateIndex + 119) % 128;
        stateIndex = (scratchIndex + 109) % 128;
        if (stateIndex % 2 == 0) {
            int i = ((Object[]) null).length;
        }
        return null;
    }

    // Decodes an obfuscated string constant.
    private static String decode(byte xor, short key, int seed1, int seed2, int seed3) {
        StringBuilder s = new StringBuilder();
        // Only the sentinel -1 makes the length come from the table entry at seedA + seed1; any
        // other sum is the length itself.
        int len = seed2 + offset;
        int lenAdjust = 0;

        boolean lengthFromTable;
        if (len == -1) {
            scratchIndex = (stateIndex + 65) % 128;
            lengthFromTable = true;
        } else {
            lengthFromTable = false;
        }

        if (lengthFromTable) {
            if (byteAlphabet != null) {
                stateIndex = (scratchIndex + 29) % 128;
                // The byte table takes precedence, and the short table is read only when
                // byteAlphabet is null.
                len = (byte) (byteAlphabet[seedA + seed1] + offset);
                stateIndex = (scratchIndex + 73) % 128;
            } else {
                len = (short) (shortAlphabet[seedA + seed1] + offset);
            }
        }

        // A length of zero or below skips everything and yields an empty string.
        if (len > 0) {
            // Reading starts at seed1 + len - 2 + seedA and walks downward, so table entries are
            // consumed in reverse. With seed1 equal to -seedA and len 39, it starts at 37.
            // lenAdjust can add one only when the length came from the table.
            int idx = seed1 + len - 2 + seedA;
            if (lengthFromTable) {
                scratchIndex = (stateIndex + 13) % 128;
                if (scratchIndex % 2 == 0) {
                    lenAdjust = 1;
                }
            } else {
                scratchIndex = (stateIndex + 103) % 128;
            }
            idx += lenAdjust;
            // The first character comes from seed3 + seedB with no lookup. Each later one is the
            // previous character plus the XORed table entry, so every output character depends on
            // all those before it.
            char c = (char) (seed3 + seedB);
            s.append(c);

            for (int i = 1; i < len; i++) {
                short value;
                if (byteAlphabet != null) {
                    value = (byte) (byteAlphabet[idx] + key);
                } else {
                    value = (short) (shortAlphabet[idx] + key);
                }
                c += value ^ xor;
                idx--;
                s.append(c);
            }
        }
        return s.toString();
    }
}
