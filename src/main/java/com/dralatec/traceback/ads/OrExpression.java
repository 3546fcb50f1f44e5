/*
 * Evaluates a logical OR of two child expressions and supplies its operator text through
 * decodeWith. evaluate uses Java's short-circuit ||, so the right child is resolved only when the
 * left one converts to false. decodeWith builds each output char by XORing a data char with one
 * slot of a four-char state. TextUtils.mix updates that state before each position.
 */
package com.dralatec.traceback.ads;

public final class OrExpression extends InfixExpression {
    private static int stateA = 1;
    private static int stateB;
    private static char xorChar = '\u6ef2';
    private static long mask;
    private static int xorInt;

    public OrExpression(RequestSource left, RequestSource right, SourceLocation location) {
        super(left, right, location);
    }

    @Override
    public final AdResult evaluate(AdRequest2 request, AdContext context) {
        return new AdResult(getLeft().resolve(request, context).asBoolean() || getRight().resolve(request, context).asBoolean());
    }

    @Override
    public final String getOperator() {
        int i = stateA;
        stateB = (i + 81) % 128;
        // The first argument is 1 or 0 depending on the counter's parity. decodeWith adds it to
        // slot 2 of the key array.
        return decodeWith((i + 81) % 2 != 0 ? 1 : 0, '\u5a43', "\u4f90\u6306", "\u6727\u1d65\u437f\u795a",
                "\0\0\0\0").intern();
    }

    /**
     * The output has one char per char of data. Before the loop, the first cipher char is XORed
     * with k, and index is added to slot 2 of the keyOfCipher chars.
     */
    private static String decodeWith(int index, char k, String data, String cipher, String keyOfCipher) {
        char[] ciphered = null;
        if (keyOfCipher != null) {
            ciphered = keyOfCipher.toCharArray();
            int i = stateA;
            stateB = (i + 113) % 128;
        }
        char[] cipherChars = null;
        if (cipher != null) {
            int i = stateB;
            stateA = (i + 9) % 128;
            if ((i + 9) % 2 != 0) {
                cipherChars = cipher.toCharArray();
            } else {
                cipherChars = cipher.toCharArray();
                try {
                    int i2 = 54 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
        char[] key = null;
        if (data != null) {
            int i = stateB;
            stateA = (i + 25) % 128;
            if ((i + 25) % 2 != 0) {
                key = data.toCharArray();
            } else {
                key = data.toCharArray();
                try {
                    ((OrExpression) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
        char[] transformed = (char[]) cipherChars.clone();
        char[] cipher2 = (char[]) ciphered.clone();

        transformed[0] = (char) (k ^ transformed[0]);
        cipher2[2] += (char) index;
        int length = key.length;
        char[] transforming = new char[length];

        int i1 = stateB;
        stateA = (i1 + 27) % 128;
        for (int i = 0; i < length; ++i) {
            TextUtils.mix(transformed, cipher2, i);
            // Each position reads the state slot (i + 3) % 4, so position 0 uses slot 3, position
            // 1 uses slot 0, and the pattern repeats every four chars.
            transforming[i] = (char) (int) (key[i] ^ transformed[(i + 3) % 4] ^ mask ^ xorInt ^ xorChar);
        }
        return new String(transforming);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
