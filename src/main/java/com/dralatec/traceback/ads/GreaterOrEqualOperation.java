/*
 * Implements greater-or-equal for ComparisonExpression, treating a zero or positive comparison as
 * true. decodeText builds the operator text by passing int pairs through BlockCipher.processBlock
 * with a copy of keyInts.
 */
package com.dralatec.traceback.ads;

public final class GreaterOrEqualOperation extends ComparisonExpression {
    public GreaterOrEqualOperation(RequestSource left, RequestSource right, SourceLocation sourceLocation) {
        super(left, right, sourceLocation);
    }

    @Override
    final boolean checkResult(int comparison) {
        // For example, equal values (0) and a larger left side (1) give true, and -1 gives false.
        return comparison >= 0;
    }

    @Override
    public final String getOperator() {
        return decodeText(new int[]{-568267860, -548901024}, 2).intern();
    }

    private static int[] keyInts;


    static {
        keyInts = new int[]{-330200118, 845108309, -113281396, 71509703, -197139899, -1776117316, -1239064010, -1172399514, -1732389323, 1697951832, 1893960919, 2090274110, 473881595, -1954430621, -534133192, 1504473895, 1713092937, -341811314};
    }

    // Decodes an obfuscated string constant.
    private static String decodeText(int[] keyIndices, int length) {
        char[] block = new char[4];
        char[] buffer = new char[keyIndices.length << 1];
        // A clone is passed, so whatever processBlock does to the key array never reaches the
        // shared static table.
        int[] cipherKeys = (int[]) keyInts.clone();
        for (int i = 0; i < keyIndices.length; i += 2) {
            // Each int pair becomes four 16-bit chars: >> 16 takes the high half, and the char
            // cast keeps the low half.
            block[0] = (char) (keyIndices[i] >> 16);
            block[1] = (char) keyIndices[i];
            block[2] = (char) (keyIndices[i + 1] >> 16);
            block[3] = (char) keyIndices[i + 1];
            BlockCipher.processBlock(block, cipherKeys, false);
            int position = i << 1;
            buffer[position] = block[0];
            buffer[position + 1] = block[1];
            buffer[position + 2] = block[2];
            buffer[position + 3] = block[3];
        }
        // length trims the decoded buffer. Here two ints yield four chars, and length 2 keeps the
        // first two.
        return new String(buffer, 0, length);
    }

}
