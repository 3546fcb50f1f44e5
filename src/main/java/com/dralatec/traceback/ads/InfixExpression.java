/*
 * Base for two-operand nodes that name an operator. It stores the left and right operands, exposes
 * them to subclasses such as the arithmetic nodes through final getters, and renders as left, a
 * separator, the operator, a separator and right. Equality and hashing compare the operands with
 * null-aware checks and require exactly the same class. Separators come from decodeText, which
 * reads the static character table and key. The static counters are shared by all instances.
 */
package com.dralatec.traceback.ads;

public abstract class InfixExpression extends RequestSource {
    /**
     * One-element table read by decodeText; start plus length must stay within it.
     */
    private static char[] cipherData = {'\ubc20'};

    /**
     * Text placed between the operands in toString.
     */
    public abstract String getOperator();

    private RequestSource left;
    private RequestSource right;
    /**
     * Multiplied by each character's position in decodeText and mixed in by XOR.
     */
    private static long cipherKey = 7550342752790003125L;
    private static int cursor = 1;
    private static int tally;

    public InfixExpression(RequestSource left, RequestSource right, SourceLocation location) {
        super(location);
        this.left = left;
        this.right = right;
    }

    /**
     * Final getter used by ArithmeticExpression.evaluate; it always returns the stored left
     * operand.
     */
    public final RequestSource getLeft() {
        int i = tally + 53;
        cursor = i % 128;
        int i2 = i % 2;
        RequestSource requestSource = this.left;
        int i3 = tally + 7;
        cursor = i3 % 128;
        if ((i3 % 2 == 0 ? 93 : 5) != 93) {
            return requestSource;
        }
        try {
            int length = ((Object[]) null).length;
            return requestSource;
        } catch (Throwable th) {
            throw th;
        }
    }
    
    /**
     * Returns the stored right operand after stepping both counters.
     */
    public final RequestSource getRight() {
        int i = tally + 39;
        cursor = i % 128;
        int i2 = i % 2;
        RequestSource requestSource = this.right;
        int i3 = cursor + 79;
        tally = i3 % 128;
        int i4 = i3 % 2;
        return requestSource;
    }

    @Override
    public String toString() {
        // StringBuilder.append(Object) writes "null" for a null operand, so this rendering does
        // not require non-null operands, unlike BinaryExpression's.
        String result = new StringBuilder().append(this.left).append(decodeText('\ubc00', 0, 1).intern()).append(this.getOperator()).append(decodeText('\ubc00', 0, 1).intern()).append(this.right).toString();
        int i = tally + 1;
        cursor = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            return result;
        }
        try {
            int i2 = 47 / 0;
            return result;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public boolean equals(Object obj) {
        int i = tally + 65;
        cursor = i % 128;
        int i2 = i % 2;
        if ((this == obj ? 11 : 63) != 63) {
            int i3 = cursor + 89;
            tally = i3 % 128;
            if (i3 % 2 != 0) {
            }
            return true;
        }
        // Subclasses with different operators are different classes, so they never compare equal
        // even when the operands match.
        if (obj != null && getClass() == obj.getClass()) {
            InfixExpression infixExpression = (InfixExpression) obj;
            mismatch: {
                if ((this.left != null ? 1 : 0) != 0) {
                    int i3 = tally + 91;
                    cursor = i3 % 128;
                    if (i3 % 2 == 0) {
                        boolean equals = this.left.equals(infixExpression.left);
                        try {
                            ((InfixExpression) null).superHashCode();
                        } catch (Throwable th) {
                            throw th;
                        }
                        if (!equals) {
                            break mismatch;
                        }
                    } else if (!this.left.equals(infixExpression.left)) {
                        break mismatch;
                    }
                } else if ((infixExpression.left != null ? 1 : 0) == 1) {
                    break mismatch;
                }
                if (this.right != null) {
                    return this.right.equals(infixExpression.right);
                }
                // With a null right on this side, the result is true only when the other right is
                // also null.
                return (infixExpression.right == null ? 43 : 38) != 38;
            }
            int i4 = tally + 33;
            cursor = i4 % 128;
            if (i4 % 2 == 0) {
                try {
                    ((InfixExpression) null).superHashCode();
                    return false;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = tally + 45;
        cursor = i % 128;
        int i1 = i % 2;
        RequestSource left = this.left;
        int rightHash = 0;
        int result;
        if ((left != null ? 1 : 0) != 1) {
            result = 0;
        } else {
            int i2 = cursor + 61;
            tally = i2 % 128;
            if ((i2 % 2 != 0 ? 0 : 1) != 1) {
                result = this.left.hashCode();
                try {
                    ((InfixExpression) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                result = this.left.hashCode();
            }
        }
        result *= 31;
        if ((this.right != null ? 0 : 1) != 1) {
            int i4 = cursor + 99;
            tally = i4 % 128;
            if (i4 % 2 != 0) {
                rightHash = this.right.hashCode();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                rightHash = this.right.hashCode();
            }
        }
        int sum = result + rightHash;
        int i6 = cursor + 11;
        tally = i6 % 128;
        int i7 = i6 % 2;
        return sum;
    }

    // Decodes an obfuscated string constant.
    private static String decodeText(char key, int start, int length) {
        char[] compilerData = new char[length];
        int i3 = 0;
        while ((i3 < length ? 1 : 0) == 1) {
            int i4 = cursor + 73;
            tally = i4 % 128;
            int i5 = i4 % 2;
            // The long result is narrowed to int and then to char, keeping only its low 16 bits.
            compilerData[i3] = (char) (int) (cipherData[start + i3] ^ i3 * cipherKey ^ key);
            i3++;
            int i8 = cursor + 117;
            tally = i8 % 128;
            if (i8 % 2 != 0) {
            }
        }
        String str = new String(compilerData);
        int i9 = tally + 49;
        cursor = i9 % 128;
        int i10 = i9 % 2;
        return str;
    }

    /**
     * Exposes the inherited hashCode, skipping this class's override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
