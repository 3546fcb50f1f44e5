/*
 * Abstract base for comparison nodes built on ComparisonOperation. Its valuesEqual never returns;
 * it always throws, with a message built from two decoded text pieces and both operands. The
 * private decode helper decrypts text in char pairs with CharCipher, using the four static keys.
 */
package com.dralatec.traceback.ads;

public abstract class ComparisonExpression extends ComparisonOperation {
    // Control-flow counters.
    private static int flowCounter = 1;
    // Keys for decoding string literals.
    private static char secondKey = '\ud3dd';
    private static char thirdKey = '\u622b';
    private static int flowIndex;
    private static char firstKey = '\u7f0b';
    private static char fourthKey = '\u9cdf';

    public ComparisonExpression(RequestSource left, RequestSource right, SourceLocation sourceLocation) {
        super(left, right, sourceLocation);
    }

    @Override
    final boolean valuesEqual(Object obj, Object obj2) {
        // Every call ends in a RuntimeException whose message contains both operands, so
        // subclasses cannot get an equality result from this method.
        throw new RuntimeException(new StringBuilder()
                .append(decode("").intern())
                .append(obj)
                .append(decode("").intern())
                .append(obj2)
                .toString());
    }

    // Decodes an obfuscated string literal; the first decoded char holds its length.
    private static String decode(String s) {
        Object o = s;
        if (s != null) {
            int next = flowCounter + 117;
            flowIndex = next % 128;
            int parity = next % 2;
            o = s.toCharArray();
        }
        char[] encoded = (char[]) o;
        char[] decoded = new char[encoded.length];
        char[] pair = new char[2];
        // Chars are decrypted two at a time, so the input length must be even; an odd length would
        // read one past the end.
        for (int i = 0; i < encoded.length; i += 2) {
            int step = flowIndex + 1;
            flowCounter = step % 128;
            int parity = step % 2;
            pair[0] = encoded[i];
            int nextIndex = i + 1;
            pair[1] = encoded[nextIndex];
            CharCipher.decrypt(pair, firstKey, secondKey, thirdKey, fourthKey);
            decoded[i] = pair[0];
            decoded[nextIndex] = pair[1];
        }
        // The first decrypted char is the payload length, and the result is the chars that follow
        // it. A length larger than the rest of the array makes the String constructor throw.
        char length = decoded[0];
        return new String(decoded, 1, length);
    }
}
