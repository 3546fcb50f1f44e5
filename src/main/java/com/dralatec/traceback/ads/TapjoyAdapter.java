/*
 * Plugs one ad SDK into the NetworkAdapter contract. It names the SDK entry class, and builds its
 * id, name, credential pair and bridge from strings that decode rebuilds on demand from a static
 * byte table. Every method also steps two shared static counters modulo 128. decode reads and
 * writes those counters too, so the branch a call takes depends on which calls came before it.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.tapjoy.Tapjoy;

public final class TapjoyAdapter implements NetworkAdapter {

    @Override
    public final String getNetworkId() {
        flagCounter = (stateCounter + 73) % 128;
        // The start argument minus 331641936 gives the table position, 0 here. The -116 plus
        // offset 115 gives -1, which tells decode to read the length from the table.
        String intern = decode((byte) -72, (short) 0, 331641936, -116, -61091847).intern();
        flagCounter = (stateCounter + 23) % 128;
        return intern;
    }

    @Override
    public final Class getSdkClass() {
        stateCounter = (flagCounter + 1) % 128;
        int next = flagCounter + 101;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return Tapjoy.class;
    }

    @Override
    public final SplitCipherString.XorString getCredentials() {
        // Both halves come from decode, reading the records that begin at table positions 17 and
        // 34.
        SplitCipherString.XorString xorString = new SplitCipherString.XorString(
                decode((byte) -36, (short) 0, 331641953, -116, -61091847).intern(),
                decode((byte) -78, (short) 0, 331641970, -116, -61091897).intern());
        int next = flagCounter + 49;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return xorString;
    }

    @Override
    public final BridgeBase createClient(final IAgent agent) {
        // Uses the same arguments as the even branch of getAdapterName, so both produce one string
        // from table position 37.
        TapjoyBridge tapjoyBridge = new TapjoyBridge(decode((byte) 98, (short) 0, 331641973, -116, -61091830).intern(), agent);
        stateCounter = (flagCounter + 119) % 128;
        return tapjoyBridge;
    }

    @Override
    public final String getAdapterName() {
        int i;
        int b;
        int next = flagCounter + 17;
        stateCounter = next % 128;
        // Counter parity picks the arguments; only the even branch matches the call in
        // createClient.
        if (next % 2 == 0) {
            b = 98;
            i = -116;
        } else {
            b = 3;
            i = 76;
        }
        String intern = decode((byte) b, (short) 0, 331641973, i, -61091830).intern();
        stateCounter = (flagCounter + 43) % 128;
        return intern;
    }

    // Opaque-predicate state updated on every call
    private static int flagCounter = 1;
    private static int stateCounter = 0;
    /**
     * Read only when byteTable is null, which nothing in this class makes happen.
     */
    private static short[] shortTable;
    private static int offset = 115;
    private static byte[] byteTable = new byte[]{-98, -78, -67, 66, -73, -75, -98, 13, -78, -67, 66, -73, 85, -2,
            121, 70, -76, -98, -42, -39, 38, -45, 49, -103, 96,
            -35, -33, 39, -51, 34, 43, -36, 35, -48, -112, -80,
            79, -109, 104, 103, -104, 109, -113
    };
    /**
     * keyA cancels the large start arguments down to table positions; keyB is added to firstChar
     * to form the first character.
     */
    private static int keyA = -331641936;
    private static int keyB = 61091946;

    // Decodes an obfuscated string, reading the table backwards from the start position
    private static String decode(byte xorKey, short shift, int start, int encodedLength, int firstChar) {
        StringBuilder sb = new StringBuilder();
        // Only a sum of exactly -1 sends decode to the table for the length; any other sum is used
        // as the length itself.
        int length = encodedLength + offset;
        int extra = 0;
        boolean fromTable;
        if (length != -1) {
            fromTable = false;
        } else {
            flagCounter = (stateCounter + 47) % 128;
            fromTable = true;
        }
        if (fromTable) {
            if (byteTable != null) {
                // Cast to byte after adding offset, so the length wraps into -128..127; a result
                // of zero or less yields an empty string.
                length = (byte) (byteTable[keyA + start] + offset);
            } else {
                length = (short) (shortTable[keyA + start] + offset);
            }
        }
        if (length > 0) {
            // Starts at the far end of the record and walks down, one entry per character after
            // the first.
            int index = start + length - 2 + keyA;
            if (fromTable) {
                int next = flagCounter + 25;
                stateCounter = next % 128;
                if (next % 2 == 0) {
                    // Shifts the first read one entry higher, but only when the length came from
                    // the table and the counter is even.
                    extra = 1;
                }
            }
            index += extra;
            // The compound assignment in the loop narrows to char, so every sum wraps modulo
            // 65536.
            char c = (char) (firstChar + keyB);
            sb.append(c);
            for (int n = 1; n < length; n++) {
                if (byteTable != null) {
                    stateCounter = (flagCounter + 41) % 128;
                    // Each further char is the previous char plus the masked delta, so an error in
                    // one entry shifts every char after it.
                    c += (byte) (byteTable[index] + shift) ^ xorKey;
                } else {
                    c += (short) (shortTable[index] + shift) ^ xorKey;
                    stateCounter = (flagCounter + 35) % 128;
                }
                index--;
                sb.append(c);
            }
        }
        return sb.toString();
    }

}
