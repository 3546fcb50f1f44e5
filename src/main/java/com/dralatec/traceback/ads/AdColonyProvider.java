package com.dralatec.traceback.ads;

import com.adcolony.sdk.AdColony;
import com.dralatec.traceback.IAgent;

public final class AdColonyProvider implements NetworkAdapter {
    private static char gridSize = '\u0005';
    private static char[] table = {};

    @Override
    public final String getNetworkId() {
        return decode(25, "", (byte) 115).intern();
    }

    @Override
    public final Class getSdkClass() {
        return AdColony.class;
    }

    @Override
    public final SplitCipherString.XorString getCredentials() {
        return new SplitCipherString.XorString(
                decode(19, "", (byte) 69).intern(), decode(3, "", (byte) 77).intern());
    }

    @Override
    public final BridgeBase createClient(IAgent agent) {
        return new AdColonyAdapter(decode(8, "", (byte) 106).intern(), agent);
    }

    @Override
    public final String getAdapterName() {
        return decode(8, "", (byte) 106).intern();
    }

    /*
     * Digraph grid decoding: chars are handled in pairs on a grid of gridSize columns.
     * Equal pairs and an odd trailing char are only shifted by the offset.
     */
    private static String decode(int length, String encoded, byte offset) {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        char[] alphabet = table;
        char size = gridSize;
        char[] out = new char[length];
        int i = 0;
        if (length % 2 != 0) {
            length--;
            out[length] = (char) (input[length] - offset);
        }
        if (length > 1) {
            for (; i < length; i += 2) {
                char first = input[i];
                char second = input[i + 1];
                if (first == second) {
                    out[i] = (char) (first - offset);
                    out[i + 1] = (char) (second - offset);
                    continue;
                }
                int row1 = GridCipher.row(first, size);
                int column1 = GridCipher.column(first, size);
                int row2 = GridCipher.row(second, size);
                int column2 = GridCipher.column(second, size);
                if (column1 == column2) {
                    int nextRow1 = GridCipher.next(row1, size);
                    int nextRow2 = GridCipher.next(row2, size);
                    out[i] = alphabet[GridCipher.index(nextRow1, column1, size)];
                    out[i + 1] = alphabet[GridCipher.index(nextRow2, column2, size)];
                } else if (row1 == row2) {
                    int nextColumn1 = GridCipher.next(column1, size);
                    int nextColumn2 = GridCipher.next(column2, size);
                    out[i] = alphabet[GridCipher.index(row1, nextColumn1, size)];
                    out[i + 1] = alphabet[GridCipher.index(row2, nextColumn2, size)];
                } else {
                    out[i] = alphabet[GridCipher.index(row1, column2, size)];
                    out[i + 1] = alphabet[GridCipher.index(row2, column1, size)];
                }
            }
        }
        return new String(out);
    }
}
