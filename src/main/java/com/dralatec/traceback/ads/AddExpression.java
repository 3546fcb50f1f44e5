/*
 * Adds two child expressions. If either resolved value is a String, the values are concatenated as
 * text; otherwise they are summed in the widest numeric type present. evaluate resolves the left
 * side and then the right, checks for strings, and then promotes to Double, Long or int in that
 * order. getOperator supplies its display text through decode. The static counters stateA and
 * stateB are shared by every method.
 */
package com.dralatec.traceback.ads;

public final class AddExpression extends InfixExpression {

    private static int stateA;
    /**
     * These keys are passed to Cipher2.transformPair as keyA, keyB, keyC, keyD, which is not the
     * order in which they are declared.
     */
    private static char keyB = '\u4dae', keyD = '\u9b02', keyA = '\ufebe', keyC = '\u8230';
    private static int stateB = 1;

    public AddExpression(RequestSource left, RequestSource right, SourceLocation location) {
        super(left, right, location);
    }

    @Override
    public final AdResult evaluate(AdRequest2 request, AdContext context) {
        // Both sides are always resolved before any type check, even when the result ends up as
        // concatenated text.
        final AdResult leftResult = getLeft().resolve(request, context);
        final AdResult rightResult = getRight().resolve(request, context);

        if (!(leftResult.getValue() instanceof String)) {
            // First value is not a string.
            int i = stateA;
            stateB = (i + 61) % 128;
            if ((i + 61) % 2 == 0) {
                boolean rightIsString = rightResult.getValue() instanceof String;
                try {
                    int i2 = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
            // The numeric path runs only when neither value is a String.
            if (!(rightResult.getValue() instanceof String)) {
                final Number l1 = leftResult.asNumber();
                final Number l2 = rightResult.asNumber();

                // Integer 2 plus Double 0.5 gives Double 2.5.
                if (l1 instanceof Double || l2 instanceof Double) {
                    return new AdResult(l1.doubleValue() + l2.doubleValue());
                } else {
                    // Integer 2 plus Long 3 gives Long 5. A long sum that overflows wraps without
                    // any error.
                    if (l1 instanceof Long || l2 instanceof Long) {
                        return new AdResult(l1.longValue() + l2.longValue());
                    } else {
                        // int sums wrap on overflow: Integer.MAX_VALUE + 1 gives
                        // Integer.MIN_VALUE. As with the other branches, a Float operand is
                        // truncated here by intValue.
                        return new AdResult(l1.intValue() + l2.intValue());
                    }
                }
            }
        }
        // StringBuilder appends each value's text. A String "a" with Integer 1 gives "a1", and a
        // null value appends "null".
        AdResult result = new AdResult(new StringBuilder().append(leftResult.getValue()).append(rightResult.getValue()).toString());
        int i3 = stateB;
        stateA = (i3 + 113) % 128;
        int i4 = (i3 + 113) % 2;
        return result;
    }

    @Override
    public final String getOperator() {
        int i = stateB;
        stateA = (i + 77) % 128;
        int i2 = (i + 77) % 2;
        String decode = decode("\ue579\uc9d9");
        String intern = decode.intern();

        int i3 = stateA;
        stateB = (i3 + 7) % 128;
        if ((i3 + 7) % 2 == 0) {
            try {
                ((AddExpression) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        return intern;
    }

    /**
     * Works on char pairs. Each pair at positions i7 and i7+1 goes through Cipher2.transformPair
     * and is written back to the same positions. The input length must be even.
     */
    private static String decode(String value) {
        int i = stateA;
        stateB = (i + 19) % 128;
        if ((i + 19) % 2 == 0) {
            try {
                ((AddExpression) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        char[] input = null;
        if (value != null) {
            int i3 = stateA;
            stateB = (i3 + 7) % 128;
            int i4 = (i3 + 7) % 2;
            input = value.toCharArray();

            int i5 = stateA;
            stateB = (i5 + 25) % 128;
            int i6 = (i5 + 25) % 2;
        }
        char[] transformed = new char[input.length];
        char[] transforming = new char[2];
        for (int i7 = 0; (i7 < input.length ? 'W' : 'A') == 'W'; i7 += 2) {
            int i8 = stateB;
            stateA = (i8 + 89) % 128;
            int i9 = (i8 + 89) % 2;
            transforming[0] = input[i7];
            transforming[1] = input[i7 + 1];

            Cipher2.transformPair(transforming, keyA, keyB, keyC, keyD);
            transformed[i7] = transforming[0];
            transformed[i7 + 1] = transforming[1];
        }
        // The first decoded char holds the length of the result.
        return new String(transformed, 1, transformed[0]);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
