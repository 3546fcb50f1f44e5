/*
 * Multiplies two numbers for ArithmeticExpression with the same widening rules as subtraction:
 * double if either operand is a Double, long if either is a Long, otherwise int. decodeText builds
 * the operator text through Cipher2.decodePair, which receives the static key chars in its own
 * argument order.
 */
package com.dralatec.traceback.ads;

public final class MultiplyOperation extends ArithmeticExpression {
    public MultiplyOperation(RequestSource left, RequestSource right, SourceLocation sourceLocation) {
        super(left, right, sourceLocation);
    }

    @Override
    public final Number apply(Number lhs, Number rhs) {
        if (lhs instanceof Double || rhs instanceof Double) {
            return lhs.doubleValue() * rhs.doubleValue();
        }
        if (!(lhs instanceof Long) && !(rhs instanceof Long)) {
            // int multiplication overflows without error: 65536 × 65536 gives 0.
            return lhs.intValue() * rhs.intValue();
        }
        // This line is reached only when at least one operand is a Long and neither is a Double.
        return lhs.longValue() * rhs.longValue();
    }

    @Override
    public final String getOperator() {
        return decodeText("\u612d\u71c4").intern();
    }

    private static char charA;
    private static char charB;
    private static char charC;
    private static char charD;

    static {
        charA = '\u2b90';
        charB = '\u10f9';
        charC = '\uc7d9';
        charD = '\u81dc';
    }

    // Decodes an obfuscated string constant; the first decoded char holds the length.
    private static String decodeText(String text) {
        char[] chars = text != null ? text.toCharArray() : null;
        char[] result = new char[chars.length];
        char[] pairLocal = new char[2];
        for (int i = 0; i < chars.length; i += 2) {
            pairLocal[0] = chars[i];
            pairLocal[1] = chars[i + 1];
            // The key chars go in the order C, D, A, B, which differs from LessThanOperation.
            Cipher2.decodePair(pairLocal, charC, charD, charA, charB);
            result[i] = pairLocal[0];
            result[i + 1] = pairLocal[1];
        }
        // The first decoded character holds the length of the text that follows it.
        return new String(result, 1, result[0]);
    }

}
