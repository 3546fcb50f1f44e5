/*
 * Implements strict less-than for ComparisonExpression: only a negative comparison is true.
 * decodeText4 builds the operator text by running character pairs through Cipher2.decodePair with
 * the four static key chars.
 */
package com.dralatec.traceback.ads;

public final class LessThanOperation extends ComparisonExpression {
    public LessThanOperation(RequestSource left, RequestSource right, SourceLocation sourceLocation) {
        super(left, right, sourceLocation);
    }

    @Override
    final boolean checkResult(int comparison) {
        // Equal values give 0 here, so they evaluate to false.
        return comparison < 0;
    }

    @Override
    public final String getOperator() {
        return decodeText4("\u563a\u1ec9").intern();
    }

    private static char charA;
    private static char charB;
    private static char charC;
    private static char charD;

    static {
        charA = '\u935d';
        charB = '\u38fc';
        charC = '\ud5d3';
        charD = '\ufa32';
    }

    // Decodes an obfuscated string constant; the first decoded char holds the length.
    private static String decodeText4(String text) {
        char[] chars = text != null ? text.toCharArray() : null;
        // A null input fails with NullPointerException here. The input length must be even because
        // chars[i + 1] is read on each pass.
        char[] result = new char[chars.length];
        char[] pairLocal = new char[2];
        for (int i = 0; i < chars.length; i += 2) {
            pairLocal[0] = chars[i];
            pairLocal[1] = chars[i + 1];
            Cipher2.decodePair(pairLocal, charD, charC, charA, charB);
            result[i] = pairLocal[0];
            result[i + 1] = pairLocal[1];
        }
        // The text starts at index 1, and result[0] gives its length, which must be at most the
        // array length minus one.
        return new String(result, 1, result[0]);
    }

}
