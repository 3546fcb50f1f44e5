/*
 * Computes the remainder of two numeric operands and supplies the operator's display text. apply
 * picks the result type from the operand types: Double if either side is a Double, else Long if
 * either is a Long, else int. getOperator takes its text from decode, which runs stored char pairs
 * through Cipher2.transformPair with this class's four keys. The static counters opCounter and
 * stateCounter are shared by apply, getOperator and decode, and each method reads one counter and
 * writes the other.
 */
package com.dralatec.traceback.ads;

public final class ModuloExpression extends ArithmeticExpression {
    private static int opCounter = 1;
    private static int stateCounter;

    /**
     * Key chars handed to Cipher2.transformPair by decode, in the order keyD, keyA2, keyB2, keyC2.
     */
    private static char keyD = '\u3ff9', keyA2 = '\u3f87', keyB2 = '\udee3', keyC2 = '\u4bc2';
    public ModuloExpression(RequestSource left, RequestSource right, SourceLocation location) {
        super(left, right, location);
    }

    /**
     * Uses Java remainder rules, so the sign follows the left operand: 7 % -3 gives 1 and -7 % 3
     * gives -1. A zero right side gives NaN on the Double path but throws ArithmeticException on
     * the Long and int paths.
     */
    @Override
    public final Number apply(Number left, Number right) {
        int i = stateCounter;
        opCounter = (i + 41) % 128;
        if ((i + 41) % 2 == 0) {
            boolean leftIsDouble = left instanceof Double;
            try {
                int i2 = 50 / 0;
            } catch (Throwable th) {
                throw th;
            }
            if (leftIsDouble) {
                return Double.valueOf(left.doubleValue() % right.doubleValue());
            }
        } else if (left instanceof Double) {
            // The left side is checked before the right, but either one being a Double is enough:
            // Double 7.5 and Integer 2 give 1.5.
            return Double.valueOf(left.doubleValue() % right.doubleValue());
        }
        int i3 = stateCounter;
        opCounter = (i3 + 9) % 128;
        if ((i3 + 9) % 2 == 0) {
            boolean rightIsDouble = right instanceof Double;
            try {
                int i4 = ((Object[]) null).length;
            } catch (Throwable th2) {
                throw th2;
            }
            if (rightIsDouble) {
                return Double.valueOf(left.doubleValue() % right.doubleValue());
            }
        } else if (right instanceof Double) {
            return Double.valueOf(left.doubleValue() % right.doubleValue());
        }
        // Reached only when neither side is a Double. With Integer 10 and Long 3 both are widened
        // through longValue, giving Long 1.
        if ((left instanceof Long) || (right instanceof Long)) {
            Long result = Long.valueOf(left.longValue() % right.longValue());
            int i5 = stateCounter;
            opCounter = (i5 + 1) % 128;
            if ((i5 + 1) % 2 == 0) {
                try {
                    ((ModuloExpression) null).superHashCode();
                } catch (Throwable th3) {
                    throw th3;
                }
            }
            return result;
        }
        // Any other pair of Number types ends here and is truncated by intValue. For example,
        // Float 5.5 with Integer 2 becomes 5 % 2 = 1, because a Float is not a Double.
        return Integer.valueOf(left.intValue() % right.intValue());
    }

    @Override
    public final String getOperator() {
        int i = stateCounter;
        opCounter = (i + 29) % 128;
        // The text is interned, so repeated calls return the same String instance.
        String intern = decode("\u5055\ub7a8").intern();
        if ((i + 29) % 2 == 0) {
            try {
                int i1 = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i2 = stateCounter;
        opCounter = (i2 + 113) % 128;
        if ((i2 + 113) % 2 == 0) {
            try {
                int i3 = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        return intern;
    }

    /**
     * Reads the input two chars at a time, so the input length must be even. Each pair is copied
     * into the reusable two-char buffer, transformed in place by Cipher2.transformPair, and
     * written back to the same positions in the output array.
     */
    private static String decode(String value) {
        int i = opCounter;
        stateCounter = (i + 49) % 128;
        char[] input = null;
        if (value != null) {
            int i2 = stateCounter;
            opCounter = (i2 + 113) % 128;
            if ((i2 + 113) % 2 == 0) {
                input = value.toCharArray();
                try {
                    int i3 = 32 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                input = value.toCharArray();
            }
        }
        char[] transformed = new char[input.length];
        char[] transforming = new char[2];
        for (int i3 = 0; i3 < input.length; i3 += 2) {
            transforming[0] = input[i3];
            transforming[1] = input[i3 + 1];
            Cipher2.transformPair(transforming, keyD, keyA2, keyB2, keyC2);
            transformed[i3] = transforming[0];
            transformed[i3 + 1] = transforming[1];
        }
        // The first decoded char holds the length of the result.
        return new String(transformed, 1, transformed[0]);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
