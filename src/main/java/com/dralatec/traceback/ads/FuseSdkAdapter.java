/*
 * Adapts the FuseSDK network to NetworkAdapter: the network id comes from decode, the SDK class is
 * FuseSDK, and credentials, client and adapter name are all null. Every method moves the static
 * counters stepCount and stepMark modulo 128, so each parity test depends on which methods ran
 * earlier and in what order. decode turns character pairs into cells of a grid sized by cipherKey
 * and reads them from alphabet.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.upsight.mediation.FuseSDK;

public final class FuseSdkAdapter implements NetworkAdapter {
    // Counters driving the opaque branch predicates.
    private static int stepCount = 1;
    private static int stepMark = 0;
    /**
     * Grid key passed to every GridMath call in decode, so it fixes the grid shape behind all row,
     * column and cell values.
     */
    private static char cipherKey = 5;
    /**
     * Lookup table that decode indexes with the cell numbers GridMath computes.
     */
    private static char[] alphabet = new char[]{};

    @Override
    public final String getNetworkId() {
        // From the start values (stepCount 1), stepMark becomes 84 and the next update sets
        // stepCount to (84 + 121) % 128 = 77.
        stepMark = (stepCount + 83) % 128;
        boolean bool = stepMark % 2 != 0;
        // intern makes repeated calls share one String instance for this decoded id.
        String str = decode(29, "", (byte) 108).intern();
        stepCount = (stepMark + 121) % 128;
        // An odd stepCount such as 77 picks '\t', which makes the inner test false and the negated
        // test true, so str is returned here; an even stepCount goes on past this check.
        if (!((stepCount % 2 == 0 ? 'A' : '\t') == '\t' ? false : true)) {
            return str;
        }
        int i = 26 / 0;
        return str;
    }

    @Override
    public final Class getSdkClass() {
        stepMark = (stepCount + 81) % 128;
        int i = stepMark % 2;
        Class cls = FuseSDK.class;
        stepCount = (stepMark + 115) % 128;
        int i2 = stepCount % 2;
        return cls;
    }

    @Override
    public final SplitCipherString.XorString getCredentials() {
        stepCount = (stepMark + 41) % 128;
        boolean z = stepCount % 2 != 0;
        stepCount = (stepMark + 91) % 128;
        // Returns null whatever the counter parity; callers must accept an adapter with no
        // credentials.
        return null;
    }

    @Override
    public final BridgeBase createClient(IAgent agent) {
        stepCount = (stepMark + 43) % 128;
        boolean bool = stepCount % 2 != 0;
        int i = stepCount;
        // Uses the stepCount value read before this update, so the parity test below sees the same
        // number that fed stepMark.
        stepMark = (i + 43) % 128;
        // Both branches return null, so the parity only changes the counters.
        if (i % 2 != 0) {
            return null;
        }
        return null;
    }

    @Override
    public final String getAdapterName() {
        stepCount = (stepMark + 9) % 128;
        boolean bool = stepCount % 2 == 0;
        stepMark = (stepCount + 93) % 128;
        // Either value of bool gives null, so no adapter name is ever reported.
        if (bool) {
            return null;
        }
        return null;
    }

    // Decodes an obfuscated string with a digraph substitution over a character grid.
    private static String decode(int length, String encoded, byte offset) {
        char[] chars;
        if (encoded != null) {
            stepCount = (stepMark + 125) % 128;
            chars = encoded.toCharArray();
            stepMark = (stepCount + 121) % 128;
        } else {
            chars = null;
        }
        char[] table = alphabet;
        char key = cipherKey;
        // Output is sized by the length argument, not by encoded, so slots no pair writes stay
        // '\0'.
        char[] result = new char[length];
        // An odd length leaves one unpaired last char, which is shifted down by offset alone;
        // length is then reduced so the pair loop covers only the even prefix. For length 29,
        // index 28 is handled here and pairs cover 0 to 27.
        if (length % 2 != 0) {
            length--;
            result[length] = (char) (chars[length] - offset);
            stepMark = (stepCount + 9) % 128;
            boolean z = stepMark % 2 == 0;
        }
        if (length > 1) {
            for (int i = 0; i < length; i += 2) {
                // Two equal chars form no grid pair, so each is just shifted down by offset.
                if (!(chars[i] != chars[i + 1])) {
                    result[i] = (char) (chars[i] - offset);
                    result[i + 1] = (char) (chars[i + 1] - offset);
                } else {
                    int row = GridMath.rowOf(chars[i], key);
                    int column = GridMath.columnOf(chars[i], key);
                    int row2 = GridMath.rowOf(chars[i + 1], key);
                    int column2 = GridMath.columnOf(chars[i + 1], key);
                    // Pairs in one column each move to the next row given by nextIndex, keeping
                    // the column.
                    if (column == column2) {
                        int shiftedRow = GridMath.nextIndex(row, key);
                        int shiftedRow2 = GridMath.nextIndex(row2, key);
                        int firstCell = GridMath.cellIndex(shiftedRow, column, key);
                        int secondCell = GridMath.cellIndex(shiftedRow2, column2, key);
                        result[i] = table[firstCell];
                        result[i + 1] = table[secondCell];
                    } else if (row == row2) {
                        int shiftedColumn = GridMath.nextIndex(column, key);
                        int shiftedColumn2 = GridMath.nextIndex(column2, key);
                        int firstCell = GridMath.cellIndex(row, shiftedColumn, key);
                        int secondCell = GridMath.cellIndex(row2, shiftedColumn2, key);
                        result[i] = table[firstCell];
                        result[i + 1] = table[secondCell];
                    } else {
                        // Otherwise each char takes the cell in its own row and the partner's
                        // column, swapping the columns.
                        int firstCell = GridMath.cellIndex(row, column2, key);
                        int secondCell = GridMath.cellIndex(row2, column, key);
                        result[i] = table[firstCell];
                        result[i + 1] = table[secondCell];
                    }
                }
            }
        }
        return new String(result);
    }
}
