/*
 * Holds a left and a right operand node and compares them structurally. equals and hashCode treat
 * a null operand as a value, and toString joins the operands with short separators built by
 * decodeText. The static counters are shared by every instance and stepped on most calls, so their
 * values depend on call order across all expressions rather than on any one node.
 */
package com.dralatec.traceback.ads;

public abstract class BinaryExpression extends RequestSource {
    /**
     * Class-wide counters, stepped by fixed amounts modulo 128 and tested for parity; they are
     * never reset.
     */
    private static int cursor = 1;
    /**
     * Subtracted from each character in decodeText's main loop.
     */
    private static int seed = 186;
    private static int tally;
    /**
     * Either operand may be null; equals and hashCode both treat two nulls as matching.
     */
    private RequestSource left;
    private RequestSource right;

    BinaryExpression(RequestSource left, RequestSource right, SourceLocation location) {
        super(location);
        this.left = left;
        this.right = right;
    }

    /**
     * Package-private accessor for subclasses; the value returned is always the left field.
     */
    final RequestSource getLeft() {
        int i = tally + 61;
        cursor = i % 128;
        RequestSource result;
        if ((i % 2 == 0 ? 4 : 16) != 4) {
            result = this.left;
        } else {
            result = this.left;
            try {
                int i2 = 12 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i3 = cursor + 39;
        tally = i3 % 128;
        int i4 = i3 % 2;
        return result;
    }

    /**
     * Returns the right field; the counter updates around it leave the operand untouched.
     */
    final RequestSource getRight() {
        int i = cursor;
        int step = 29;
        int i2 = i + 29;
        tally = i2 % 128;
        RequestSource result;
        if ((i2 % 2 != 0 ? 58 : 26) != 26) {
            result = this.right;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            result = this.right;
        }
        int i3 = cursor + 61;
        tally = i3 % 128;
        if ((i3 % 2 == 0 ? 13 : step) != 13) {
            try {
                int length = ((Object[]) null).length;
                return result;
            } catch (Throwable th) {
                throw th;
            }
        }
        return result;
    }

    @Override
    public String toString() {
        // Calls toString on both operands directly, so both must be non-null here; the output is
        // left, a one-character separator, right, then a second one-character separator.
        String result = new StringBuilder().append(this.left.toString()).append(decodeText(1, 1, "", 277, true).intern()).append(this.right.toString()).append(decodeText(1, 1, "", 279, false).intern()).toString();
        int i = cursor + 53;
        tally = i % 128;
        int i2 = i % 2;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        int i = tally + 49;
        cursor = i % 128;
        if (i % 2 == 0) {
            try {
                ((BinaryExpression) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
            if (this == obj) {
                int i2 = tally + 73;
                cursor = i2 % 128;
                int i3 = i2 % 2;
                return true;
            }
        } else if (this == obj) {
            int i2 = tally + 73;
            cursor = i2 % 128;
            int i3 = i2 % 2;
            return true;
        }
        // Needs a non-null object of exactly the same class, so instances of two different
        // subclasses are never equal even with equal operands.
        if ((obj != null ? 16 : 49) != 49 && (getClass() != obj.getClass() ? 1 : 0) != 1) {
            BinaryExpression expr = (BinaryExpression) obj;
            // A null left matches only a null left; a non-null left must equal the other left by
            // its own equals.
            if (this.left != null) {
                int i4 = tally + 83;
                cursor = i4 % 128;
                int i5 = i4 % 2;
                if (!this.left.equals(expr.left)) {
                    return false;
                }
            } else if ((expr.left != null ? 76 : 0) == 76) {
                return false;
            }
            // Once the left operands match, the answer rests entirely on the right operands.
            if (this.right != null) {
                return this.right.equals(expr.right);
            }
            if (expr.right == null) {
                int i6 = tally + 47;
                cursor = i6 % 128;
                int i7 = i6 % 2;
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = cursor + 77;
        tally = i % 128;
        int branch = i % 2 != 0 ? 93 : 37;
        int rightHash = 0;
        int result;
        if (branch != 37) {
            RequestSource left = this.left;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
            if (left == null) {
                result = 0;
            } else {
                result = this.left.hashCode();
            }
        } else if (this.left == null) {
            result = 0;
        } else {
            result = this.left.hashCode();
        }
        // Applies the 31 multiplier after the left hash is known, whichever branch produced it.
        int result2 = result * 31;
        if (this.right != null) {
            int i3 = cursor + 67;
            tally = i3 % 128;
            if ((i3 % 2 != 0 ? 24 : 7) != 7) {
                rightHash = this.right.hashCode();
                try {
                    ((BinaryExpression) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                rightHash = this.right.hashCode();
            }
        }
        return result2 + rightHash;
    }

    // Decodes an obfuscated string constant.
    private static String decodeText(int shift, int length, String encoded, int offset, boolean reversed) {
        Object source = encoded;
        if (encoded != null) {
            int i = tally + 69;
            cursor = i % 128;
            int i2 = i % 2;
            source = encoded.toCharArray();
        }
        // A null encoded leaves source null, so the cast gives a null array and the loop below
        // reads from it.
        char[] chars = (char[]) source;
        char[] data = new char[length];
        int index = 0;
        while ((index < length ? 27 : 63) == 27) {
            int i = tally + 33;
            cursor = i % 128;
            if (i % 2 == 0) {
                data[index] = (char) (offset >> chars[index]);
                data[index] *= seed;
                index += 113;
                continue;
            }
            // Adds offset and then subtracts seed; the arithmetic wraps within the 16-bit char
            // range.
            data[index] = (char) (chars[index] + offset);
            data[index] -= seed;
            index++;
        }
        // Rotates left by shift positions: with length 5 and shift 2, "abcde" becomes "cdeab",
        // because the first two characters move to the end and the rest shift to the front.
        if ((shift > 0 ? 49 : 62) != 62) {
            // A copy is needed because both arraycopy calls write into data while reading the
            // original order.
            char[] compilerData = new char[length];
            System.arraycopy(data, 0, compilerData, 0, length);
            int split = length - shift;
            System.arraycopy(compilerData, 0, data, split, shift);
            System.arraycopy(compilerData, shift, data, 0, split);
        }
        char[] result;
        // Reversal runs after rotation, so the two steps do not commute; for "cdeab" the result is
        // "baedc".
        if (reversed) {
            result = new char[length];
            for (int j = 0; (j < length ? 1 : 0) != 0; j++) {
                result[j] = data[length - j - 1];
            }
        } else {
            result = data;
        }
        return new String(result);
    }

    /**
     * Gives the inherited hashCode, skipping the override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
