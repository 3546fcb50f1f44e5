/*
 * Supplies the equality test used by ComparisonOperation. A numeric comparison counts as true only
 * when compareTo returned zero, and non-numeric operands match only when both are the same object
 * reference. The operator text is rebuilt on each call by decodeString from the static key arrays.
 */
package com.dralatec.traceback.ads;

public final class EqualOperation extends ComparisonOperation {
    public EqualOperation(RequestSource left, RequestSource right, SourceLocation sourceLocation) {
        super(left, right, sourceLocation);
    }

    @Override
    final boolean checkResult(int comparison) {
        // The comparison comes from BigDecimal.compareTo, which ignores scale, so "2.0" against
        // "2" gives 0 and counts as equal.
        return comparison == 0;
    }

    @Override
    final boolean valuesEqual(Object object1, Object object2) {
        // This is reference identity, not equals: two distinct String objects holding the same
        // text give false.
        return object1 == object2;
    }

    @Override
    public final String getOperator() {
        return decodeString((byte) 0, (short) 0, 1477502016, -79, -217426308).intern();
    }

    private static byte[] byteKeys;
    private static short[] shortKeys;

    static {
        shortKeys = null;
        byteKeys = new byte[]{(byte) 0, (byte) 0};
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(byte xorByte, short shortDelta, int keyStart, int keyCount, int xorKey) {
        int keyLength;
        StringBuilder sb = new StringBuilder();
        // keyLength2 is the number of characters to emit. A result of -1 means the count is read
        // from a key array instead.
        int keyLength2 = keyCount + 81;
        boolean lengthFromKeys = keyLength2 == -1;
        if (lengthFromKeys) {
            if (byteKeys != null) {
                keyLength2 = (byte) (byteKeys[keyStart + -1477502016] + 81);
            } else {
                keyLength2 = (short) (shortKeys[keyStart + -1477502016] + 81);
            }
        }
        // A count of zero or less skips the loop and returns an empty string.
        if (keyLength2 > 0) {
            int keyIndex = ((keyStart + keyLength2) - 2) + -1477502016 + (lengthFromKeys ? 1 : 0);
            char xoredValue = (char) (217426369 + xorKey);
            sb.append(xoredValue);
            // Each later character adds the next key value, read downward from keyIndex, to the
            // previous character, so every output character depends on all earlier ones.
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
