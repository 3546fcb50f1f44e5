/*
 * Adapts one advertising SDK, the imported MMSDK class, to NetworkAdapter and returns real values:
 * an id, a credentials pair, an AdDataAccessors client and an adapter name, each produced by
 * decode and interned. createClient and getAdapterName decode identical arguments, so the client
 * is built with the adapter name. Every seed1 passed to decode is written relative to -seedA, so
 * the table index seedA + seed1 works out small: 0, 25, 46 or 49.
 */
package com.dralatec.traceback.ads;

import com.millennialmedia.MMSDK;
import com.dralatec.traceback.IAgent;

public final class MmSdkNetwork implements NetworkAdapter {
    private static int stateIndex = 1;
    private static int scratchIndex = 0;
    private static int offset = 40;
    private static short[] shortAlphabet;
    private static byte[] byteAlphabet = {};
    private static int seedA = 1423786417;
    private static int seedB = -1738907842;

    @Override
    public final String getNetworkId() {
        // From stateIndex 1, scratchIndex becomes 2, which is even, so the second call runs.
        // There, seed2 -41 plus offset 40 gives -1, and the length is read from the table.
        scratchIndex = (stateIndex + 1) % 128;
        String result;
        if (scratchIndex % 2 != 0) {
            result = decode((byte) 1, (short) 110, -1423786417, 76,
                    1738907941);
        } else {
            result = decode((byte) 0, (short) 80, -1423786417, -41,
                    1738907941);
        }
        result = result.intern();
        return result;
    }

    @Override
    public final Class getSdkClass() {
        stateIndex = (scratchIndex + 5) % 128;
        stateIndex = (scratchIndex + 89) % 128;
        return MMSDK.class;
    }

    @Override
    public final SplitCipherString.XorString getCredentials() {
        // Both parts pass seed2 -41, the -1 sentinel, so each length is read from the table at
        // offsets 25 and 46 past seedA.
        SplitCipherString.XorString credentials = new SplitCipherString.XorString(
                decode((byte) 0, (short) -101, -1423786392, -41,
                        1738907941).intern(),
                decode((byte) 0, (short) 0, -1423786371, -41,
                        1738907891).intern());
        stateIndex = (scratchIndex + 95) % 128;
        return credentials;
    }

    @Override
    public final BridgeBase createClient(IAgent agent) {
        // The arguments match getAdapterName, so the client carries the adapter name.
        AdDataAccessors client = new AdDataAccessors(
                decode((byte) 0, (short) -123, -1423786368, -41, 1738907951).intern(),
                agent);
        scratchIndex = (stateIndex + 15) % 128;
        if (scratchIndex % 2 == 0) {
            return client;
        }
        int i = 71 / 0;
        return client;
    }

    @Override
    public final String getAdapterName() {
        stateIndex = (scratchIndex + 19) % 128;
        String result = decode((byte) 0, (short) -123,
                -1423786368, -41, 1738907951).intern();
        stateIndex = (scratchIndex + 43) % 128;
        if (stateIndex % 2 == 0) {
            int i = 89 / 0;
            return result;
        } else {
            return result;
        }
    }

    // Decodes an obfuscated string constant.
    private static String decode(byte xor, short key, int seed1, int seed2, int seed3) {
        StringBuilder s = new StringBuilder();
        int len = seed2 + offset;
        int lenAdjust = 0;
        // A sum of -1 means the length is stored in the table at seedA + seed1 rather than given
        // directly.
        boolean lengthFromTable = len == -1;
        if (lengthFromTable) {
            if (byteAlphabet == null) {
                len = (short) (shortAlphabet[seedA + seed1] + offset);
            } else {
                scratchIndex = (stateIndex + 15) % 128;
                // The parity of scratchIndex chooses between two reads of the length entry.
                len = (byte) (scratchIndex % 2 != 0
                        ? byteAlphabet[seed1 - seedA] * offset
                        : byteAlphabet[seedA + seed1] + offset);
            }
        }
        if (len > 0) {
            int i = seed1 + len - 2 + seedA;
            if (lengthFromTable) {
                scratchIndex = (stateIndex + 83) % 128;
                // With a table-read length, reading starts one higher. The len - 1 entries read
                // then run from base + len - 1 down to base + 1, just above the length entry at
                // base.
                lenAdjust = 1;
            }
            int idx = i + lenAdjust;
            // The first character is seed3 + seedB. Each later one adds the XORed table entry to
            // the previous character.
            char c = (char) (seed3 + seedB);
            s.append(c);

            for (int j = 1; j < len; j++) {
                short value;
                if (byteAlphabet != null) {
                    value = (byte) (byteAlphabet[idx] + key);
                } else {
                    value = (short) (shortAlphabet[idx] + key);
                }
                c += value ^ xor;
                --idx;
                s.append(c);
            }
        }
        return s.toString();
    }
}
