/*
 * Implements the logical AND node of the ad expression tree. evaluate resolves the left operand
 * and converts it to a boolean, resolves the right operand only when the left one is true, and
 * wraps the outcome in a new AdResult. getOperator builds its operator text at call time through
 * the private decode helper, which reads the static byte table and offsets. The static counters
 * are shared by every instance and are updated by getOperator and decode; evaluate reads none of
 * that static state.
 */
package com.dralatec.traceback.ads;

public final class AndExpression extends InfixExpression {
    // Control-flow counters.
    private static int flowIndex;
    private static int flowCounter = 1;
    // Tables and offsets for decoding string literals.
    private static int baseOffset = 1;
    private static short[] shortData;
    private static byte[] byteData = {1, -11};
    private static int indexOffset = 1910853397;
    private static int charOffset = -901746835;

    public AndExpression(RequestSource left, RequestSource right, SourceLocation sourceLocation) {
        super(left, right, sourceLocation);
    }

    @Override // com.dralatec.traceback.ads.RequestSource
    public final AdResult evaluate(AdRequest2 adRequest, AdContext adContext) {
        // Java's && short-circuits, so the right operand is resolved only when the left one
        // converts to true. When the left side is false, any work or side effects of resolving the
        // right side are skipped.
        return new AdResult(getLeft().resolve(adRequest, adContext).asBoolean()
                && getRight().resolve(adRequest, adContext).asBoolean());
    }

    @Override
    public final String getOperator() {
        int next = flowCounter + 9;
        flowIndex = next % 128;
        int xorMask;
        int lengthBase;
        if (next % 2 != 0) {
            xorMask = 27;
            lengthBase = 47;
        } else {
            xorMask = -11;
            lengthBase = -2;
        }
        // xorMask and lengthBase come from the branch above, so the parity of flowCounter + 9
        // decides which pair is passed. The decoded text is interned, so repeated calls return the
        // same String instance.
        return decode((byte) xorMask, (short) 0, -1910853397, lengthBase, 901746873).intern();
    }

    // Decodes an obfuscated string literal from the data tables.
    private static String decode(byte xorMask, short shift, int start, int lengthBase, int charBase) {
        StringBuilder builder = new StringBuilder();
        // The length is lengthBase plus baseOffset. A result of -1 is a marker that the real
        // length must be read from a table rather than taken as given.
        int length = lengthBase + baseOffset;
        int count = 1;
        int fromTable;
        if (length == -1) {
            int next = flowCounter + 39;
            flowIndex = next % 128;
            int parity = next % 2;
            fromTable = 1;
        } else {
            fromTable = 0;
        }
        if (fromTable == 1) {
            int next = flowIndex + 119;
            flowCounter = next % 128;
            int parity = next % 2;
            byte[] bytes = byteData;
            if (bytes != null) {
                int step = flowIndex + 49;
                flowCounter = step % 128;
                // The byte table's parity branch picks either a shifted index or an offset index
                // into byteData. The length is then adjusted by baseOffset and cut to a byte.
                length = (byte) (step % 2 == 0 ? bytes[start >> indexOffset] - baseOffset : bytes[indexOffset + start] + baseOffset);
            } else {
                length = (short) (shortData[indexOffset + start] + baseOffset);
            }
        }
        // A length of zero or less skips the loop and yields an empty string.
        if (length > 0) {
            int next = flowCounter + 115;
            flowIndex = next % 128;
            int parity = next % 2;
            // Characters are read backwards from the table. position starts near the end of the
            // slice and steps down by one for each character.
            int position = start + length - 2 + indexOffset + (fromTable != 0 ? 1 : 0);
            // The first char comes straight from charBase plus charOffset. Each later char adds
            // its masked table entry to the previous char, so the output is a running sum. For
            // example, a start of 100 followed by entries that mask to 1 and 2 gives 100, 101,
            // 103.
            char c = (char) (charBase + charOffset);
            builder.append(c);
            while (count < length) {
                int previous;
                if (byteData != null) {
                    byte[] bytes = byteData;
                    previous = position - 1;
                    c += (byte) (bytes[position] + shift) ^ xorMask;
                    int step = flowIndex + 89;
                    flowCounter = step % 128;
                    int stepParity = step % 2;
                } else {
                    short[] shorts = shortData;
                    previous = position - 1;
                    c += (short) (shorts[position] + shift) ^ xorMask;
                }
                position = previous;
                builder.append(c);
                count++;
                int step = flowIndex + 113;
                flowCounter = step % 128;
                int stepParity = step % 2;
            }
        }
        return builder.toString();
    }
}
