/*
 * A shared request source whose evaluate returns a fresh AdResult holding null, whatever the
 * request or context. The static initializer fills the table before it creates the single
 * instance, so decode has a table to clone when toString runs.
 */
package com.dralatec.traceback.ads;

public final class EmptyRule extends RequestSource {

    private static int[] table;
    private static EmptyRule INSTANCE;

    static {
        initTable();
        INSTANCE = new EmptyRule();
    }

    public EmptyRule() {
        super(SourceLocation.create("", -1));
    }

    public static synchronized EmptyRule getInstance() {
        return INSTANCE;
    }

    @Override
    public final AdResult evaluate(AdRequest2 request, AdContext context) {
        return new AdResult(null);
    }

    @Override
    public final String toString() {
        return decode(new int[] {352966114,-1104765413},4).intern();
    }

    // Decodes an obfuscated string: each pair of ints is split into four chars and run through the block cipher.
    private static String decode(int[] data, int arrayLimit) {
        char[] buffer = new char[4];
        char[] out = new char[data.length << 1];
        // Each call clones the table and passes its own copy to processBlock.
        int[] simpleTable = table.clone();
        // Each pass reads two ints and writes four chars, so out holds twice as many chars as data
        // has ints. The high 16 bits of an int give one char and the low 16 bits the next.
        for (int i = 0; i < data.length; i += 2) {
            buffer[0] = (char) (data[i] >> 16);
            buffer[1] = (char) data[i];
            buffer[2] = (char) (data[i + 1] >> 16);
            buffer[3] = (char) data[i + 1];

            BlockCipher.processBlock(buffer, simpleTable, false);

            out[i << 1] = buffer[0];
            out[(i << 1) + 1] = buffer[1];
            out[(i << 1) + 2] = buffer[2];
            out[(i << 1) + 3] = buffer[3];
        }

        // arrayLimit may be at most twice data.length, or the String constructor throws.
        return new String(out, 0, arrayLimit);
    }

    static void initTable() {
        table = new int[] {};
    }

}
