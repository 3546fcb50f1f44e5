/*
 * Subtracts two numbers for ArithmeticExpression, widening to the broadest operand type. The
 * result is double if either side is a Double, otherwise long if either is a Long, otherwise int.
 * decodeString builds the operator text from static key fields set once in the static initializer.
 */
package com.dralatec.traceback.ads;

public final class SubtractOperation extends ArithmeticExpression {
    public SubtractOperation(RequestSource left, RequestSource right, SourceLocation sourceLocation) {
        super(left, right, sourceLocation);
    }

    @Override
    public final Number apply(Number lhs, Number rhs) {
        // This check runs first, so mixing a Long with a Double yields a double: 5L minus 2.5
        // gives 2.5.
        if (lhs instanceof Double || rhs instanceof Double) {
            return lhs.doubleValue() - rhs.doubleValue();
        }
        if (lhs instanceof Long || rhs instanceof Long) {
            return lhs.longValue() - rhs.longValue();
        }
        // Other Number types, such as Float, go through intValue and lose their fraction: 3.7f
        // minus 1 gives 2. int overflow wraps, so Integer.MIN_VALUE minus 1 gives
        // Integer.MAX_VALUE.
        return lhs.intValue() - rhs.intValue();
    }

    @Override
    public final String getOperator() {
        return decodeString((byte) 0, (short) 0, -681848375, -72, 331516963).intern();
    }

    private static byte[] byteKeys;
    private static short[] shortKeys;
    private static int offset;
    private static int keyBase;
    private static int keySalt;

    static {
        offset = 71;
        shortKeys = null;
        keyBase = 681848375;
        byteKeys = new byte[]{(byte) -70};
        keySalt = -331516918;
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(byte xorByte, short shortDelta, int keyStart, int keyCount, int xorKey) {
        int keyLength;
        StringBuilder sb = new StringBuilder();
        // keyLength2 counts the characters to emit. A value of -1 means the count is read from the
        // key array at keyStart + keyBase.
        int keyLength2 = keyCount + offset;
        boolean lengthFromKeys = keyLength2 == -1;
        if (lengthFromKeys) {
            if (byteKeys != null) {
                keyLength2 = (byte) (byteKeys[keyStart + keyBase] + offset);
            } else {
                keyLength2 = (short) (shortKeys[keyStart + keyBase] + offset);
            }
        }
        if (keyLength2 > 0) {
            // keyIndex starts at the last key used and steps down by one for each emitted
            // character.
            int keyIndex = ((keyStart + keyLength2) - 2) + keyBase + (lengthFromKeys ? 1 : 0);
            // The first character comes from xorKey plus keySalt. Each later one adds a key value
            // to the previous character.
            char xoredValue = (char) (xorKey + keySalt);
            sb.append(xoredValue);
            for (keyLength = 1; keyLength < keyLength2; keyLength++) {
                if (byteKeys != null) {
                    xoredValue += (byte) (byteKeys[keyIndex] + shortDelta) ^ xorByte;
                } else {
                    xoredValue += (short) (shortKeys[keyIndex] + shortDelta) ^ xorByte;
                }
                keyIndex--;
                sb.append(xoredValue);
            }
        }
        return sb.toString();
    }

}
