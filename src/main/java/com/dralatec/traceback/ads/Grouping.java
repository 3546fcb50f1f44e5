/*
 * Wraps a single operand expression. Evaluation resolves the operand and returns its result
 * unchanged, and toString places the operand's text between two decoded strings. equals and
 * hashCode depend only on the operand. The static counters, kept in 0..127 by modulo 128, are
 * shared across instances, and decodeString5 uses the fixed key tempKeyLong.
 */
package com.dralatec.traceback.ads;

public final class Grouping extends RequestSource {
    private static int tempCounterA = 0;
    private static long tempKeyLong = -420363151870905326L;
    private static int tempCounterB = 1;

    /**
     * The sole child expression. equals and hashCode accept a null operand, but evaluate does not.
     */
    private RequestSource operand;

    public Grouping(RequestSource operand, SourceLocation sourceLocation) {
        super(sourceLocation);
        this.operand = operand;
    }

    @Override
    public final AdResult evaluate(AdRequest2 request, AdContext context) {
        AdResult i;
        int i2 = tempCounterB + 67;
        tempCounterA = i2 % 128;
        if (!(i2 % 2 != 0)) {
            // No transformation is applied; the operand's AdResult passes straight through.
            i = operand.resolve(request, context);
        } else {
            i = operand.resolve(request, context);
            try {
                Object[] objArr = null;
                int length = objArr.length;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i3 = tempCounterB + 17;
        tempCounterA = i3 % 128;
        int i4 = i3 % 2;
        return i;
    }


    @Override
    public final String toString() {
        // The same decoded text is used on both sides. The operand is concatenated via toString,
        // so a null operand prints as null.
        String result = decodeString5("").intern() + operand + decodeString5("").intern();
        int i = tempCounterA + 15;
        tempCounterB = i % 128;
        if ((i % 2 == 0 ? '9' : '^') == '^') {
            return result;
        }
        try {
            ((Grouping) null).superHashCode();
            return result;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if ((this == o ? '2' : 4) != 4) {
            return true;
        }
        if (o != null) {
            int i = tempCounterA + 121;
            tempCounterB = i % 128;
            int i2 = i % 2;
            // Proceeds only when both objects have the identical runtime class, which makes the
            // cast below safe from ClassCastException.
            if ((getClass() != o.getClass() ? 'N' : ' ') == ' ') {
                Grouping that = (Grouping) o;
                RequestSource requestSource = this.operand;
                if (requestSource != null) {
                    int i3 = tempCounterA + 113;
                    tempCounterB = i3 % 128;
                    if (i3 % 2 == 0) {
                        boolean result = requestSource.equals(that.operand);
                        try {
                            ((Grouping) null).superHashCode();
                            return result;
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    // With a non-null operand, equality is exactly operand equality.
                    return requestSource.equals(that.operand);
                }
                // Two groupings with null operands are equal; a null operand never equals a
                // non-null one.
                if (that.operand == null) {
                    int i4 = tempCounterB + 121;
                    tempCounterA = i4 % 128;
                    int i5 = i4 % 2;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = tempCounterB + 117;
        tempCounterA = i % 128;
        int i2 = i % 2;
        // A null operand hashes to 0, and otherwise the operand's own hash is reused, so groupings
        // that are equal by equals also hash alike.
        if (this.operand == null) {
            return 0;
        }
        int hashCode = this.operand.hashCode();
        int i3 = tempCounterB + 11;
        tempCounterA = i3 % 128;
        if (i3 % 2 == 0) {
            return hashCode;
        }
        try {
            ((Grouping) null).superHashCode();
            return hashCode;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Decodes an encoded string literal.
    private static String decodeString5(String str) {
        Object obj = str;
        if (str != null) {
            int i = tempCounterA + 65;
            tempCounterB = i % 128;
            int i2 = i % 2;
            obj = str.toCharArray();
        }
        char[] prefixSalt = (char[]) obj;
        char[] decoded = CharScrambler.scramble(tempKeyLong, prefixSalt);
        for (int i4 = 4; i4 < decoded.length; i4++) {
            int i5 = tempCounterB + 25;
            tempCounterA = i5 % 128;
            int i6 = i5 % 2;
            // Picks the mask char by index mod 4 and multiplies the key by the distance past the
            // mask. For example, index 6 mixes with decoded[2] and 2 * tempKeyLong, truncated to a
            // char.
            decoded[i4] = (char) (decoded[i4] ^ decoded[i4 % 4] ^ (i4 - 4) * tempKeyLong);
        }
        // Drops the four mask chars, so the result is four chars shorter than the scrambled array.
        return new String(decoded, 4, decoded.length - 4);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
