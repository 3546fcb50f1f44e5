/*
 * Connects one more ad SDK to NetworkAdapter. It reports the SDK entry class and decodes its
 * network id from a static byte table, while credentials, client and adapter name come back null.
 * Every method steps two shared static counters modulo 128, and decode updates them too, so a
 * branch inside decode depends on the order of earlier calls.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.youappi.sdk.YouAPPi;

public final class YouAppiAdapter implements NetworkAdapter {

    @Override
    public final String getNetworkId() {
        flagCounter = (stateCounter + 99) % 128;
        // Here -83 plus offset 106 gives 23, so the length is used directly and no table length
        // entry is read. start plus keyA is 0.
        String intern = decode((byte) 0, (short) 0, 1632132282, -83, 1409548329).intern();
        flagCounter = (stateCounter + 25) % 128;
        return intern;
    }

    @Override
    public final Class getSdkClass() {
        int next = flagCounter + 37;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return YouAPPi.class;
    }

    @Override
    public final SplitCipherString.XorString getCredentials() {
        int next = stateCounter + 69;
        flagCounter = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return null;
    }

    @Override
    public final BridgeBase createClient(IAgent agent) {
        int next = flagCounter + 95;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            ((YouAppiAdapter) null).superHashCode();
        }
        int after = flagCounter + 113;
        stateCounter = after % 128;
        if (after % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return null;
    }

    @Override
    public final String getAdapterName() {
        stateCounter = (flagCounter + 25) % 128;
        flagCounter = (stateCounter + 63) % 128;
        return null;
    }

    // Opaque-predicate state updated on every call
    private static int stateCounter = 0;
    private static int flagCounter = 1;
    private static short[] shortTable;
    private static int offset = 106;
    /**
     * Holds twenty-three entries. The id call reads index 21 down to 0 over its 22 loop steps, so
     * the last entry is never touched.
     */
    private static byte[] byteTable = new byte[]{25, 0, 15, -52, 6, 22, 43, -61, 7, -15, 69, -59, -7, 0, 15, -20,
            6, -10, 75, -63, -2, 12, 0
    };
    /**
     * keyA turns start into a table position, and keyB is added to firstChar to form the first
     * character.
     */
    private static int keyA = -1632132282;
    private static int keyB = -1409548230;

    // Decodes an obfuscated string, reading the table backwards from the start position
    private static String decode(byte xorKey, short shift, int start, int encodedLength, int firstChar) {
        StringBuilder sb = new StringBuilder();
        // Only a sum of exactly -1 sends decode to the table for the length; otherwise a sum of
        // zero or below gives an empty string.
        int length = encodedLength + offset;
        int extra = 0;
        boolean fromTable;
        if (length == -1) {
            flagCounter = (stateCounter + 107) % 128;
            fromTable = true;
        } else {
            fromTable = false;
        }
        if (fromTable) {
            if (byteTable == null) {
                length = (short) (shortTable[keyA + start] + offset);
            } else {
                flagCounter = (stateCounter + 31) % 128;
                // Cast to byte after adding offset, so the length wraps into -128..127.
                length = (byte) (byteTable[keyA + start] + offset);
            }
        }
        if (length > 0) {
            int next = stateCounter + 29;
            flagCounter = next % 128;
            int index;
            if (next % 2 == 0) {
                index = start * length >> 2 << keyA;
                if (fromTable) {
                    extra = 1;
                }
            } else {
                // For the id call this is 0 + 23 - 2 = 21, the highest index read.
                index = start + length - 2 + keyA;
                if (fromTable) {
                    extra = 1;
                }
            }
            // Only a length read from the table adds one; with a direct length, extra stays 0.
            index += extra;
            char c = (char) (firstChar + keyB);
            sb.append(c);
            flagCounter = (stateCounter + 23) % 128;
            // Runs length - 1 times and moves index down once per char.
            for (int n = 1; n < length; n++) {
                short delta;
                if (byteTable == null) {
                    delta = (short) (shortTable[index] + shift);
                } else {
                    // The byte cast sign-extends, so each entry plus shift acts as a delta from
                    // -128 to 127 before the xor.
                    delta = (byte) (byteTable[index] + shift);
                }
                index--;
                // Adds the delta to the running char, so each char is built from the one before
                // it; overflow wraps within 16 bits.
                c += delta ^ xorKey;
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
