/*
 * Comparison node whose checkResult accepts only a positive comparison outcome, so it succeeds
 * when the inherited comparison yields a value above zero. getOperator builds its one-char
 * operator text through decode. decode XORs each table char with a key and with a term that grows
 * with the char's position.
 */
package com.dralatec.traceback.ads;

public final class RangeExpression extends ComparisonExpression {
    // Control-flow counters.
    private static int flowCounter = 1;
    private static int flowIndex;
    // Table and key for decoding string literals.
    private static char[] encodedChars = {'\u82dc'};
    private static long xorKey = 4413788515289146810L;

    public RangeExpression(RequestSource left, RequestSource right, SourceLocation sourceLocation) {
        super(left, right, sourceLocation);
    }

    @Override
    final boolean checkResult(int i) {
        int next = flowCounter + 63;
        flowIndex = next % 128;
        int parity = next % 2;
        // Zero and negative values give false. For example, 1 gives true, while 0 and -3 give
        // false.
        if (i <= 0) {
            return false;
        }
        int after = flowCounter + 19;
        flowIndex = after % 128;
        int afterParity = after % 2;
        return true;
    }

    @Override
    public final String getOperator() {
        int next = flowIndex + 109;
        flowCounter = next % 128;
        int parity = next % 2;
        return decode('\u82e2', 0, 1).intern();
    }

    // Decodes an obfuscated string literal from the char table.
    private static String decode(char key, int offset, int length) {
        int next = flowIndex + 49;
        flowCounter = next % 128;
        int parity = next % 2;
        char[] chars = new char[length];
        int after = flowCounter + 37;
        flowIndex = after % 128;
        int afterParity = after % 2;
        for (int i = 0; i < length; i++) {
            // For i = 0 the position term is zero. The single char that getOperator requests is
            // therefore just the table char XORed with the key argument.
            chars[i] = (char) (int) (encodedChars[offset + i] ^ i * xorKey ^ key);
        }
        return new String(chars);
    }
}
