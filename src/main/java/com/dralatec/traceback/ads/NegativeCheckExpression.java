/*
 * Supplies the predicate that a comparison node applies to its compare result, along with the
 * operator's display text. checkResult returns true for any compare value of zero or less, so -1
 * and 0 pass and 1 fails. getOperator builds its text with decodeString, which reads the static
 * rndKey tables. The counters opCounter and stateCounter are shared by all three methods.
 */
package com.dralatec.traceback.ads;

public final class NegativeCheckExpression extends ComparisonExpression {
    private static int opCounter = 1;
    private static int stateCounter = 0;

    /**
     * rndKeyA and rndKeyB are offsets that decodeString adds to its shiftOffset and baseDecrement
     * arguments. rndKeyC is the table it reads when that table is present, and rndKeyD is read
     * only when rndKeyC is null.
     */
    private static int rndKeyA = 122301154;
    private static int rndKeyB = 1778250464;

    private static byte[] rndKeyC = {-33, -47};
    private static short[] rndKeyD;
    private static int rndKeyE = 35;
    public NegativeCheckExpression(RequestSource left, RequestSource right, SourceLocation location) {
        super(left, right, location);
    }

    /**
     * The only decisive test is compare <= 0. Every path that does not return true returns false.
     */
    @Override
    final boolean checkResult(int compare) {
        int i = opCounter;
        stateCounter = (i + 97) % 128;
        if ((i + 97) % 2 != 0) {
            try {
                int i2 = 87 / 0;
            } catch (Throwable th) {
                throw th;
            }
            if (compare <= 0) {
                return true;
            }
        } else if (compare <= 0) {
            return true;
        }
        int i3 = opCounter;
        stateCounter = (i3 + 15) % 128;
        if ((i3 + 15) % 2 == 0) {
            return false;
        }
        try {
            ((NegativeCheckExpression) null).superHashCode();
            return false;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    @Override
    public final String getOperator() {
        int i = stateCounter;
        opCounter = (i + 17) % 128;
        int i2 = (i + 17) % 2;
        // With these arguments, baseIndex -36 plus rndKeyE 35 gives -1, so the length comes from
        // the table. The table index rndKeyA + shiftOffset, that is 122301154 - 122301154, comes
        // out to 0.
        String str = decodeString((byte) 0, (short) 48, -122301154, -36, -1778250404).intern();
        int i3 = opCounter;
        stateCounter = (i3 + 93) % 128;
        if ((i3 + 93) % 2 == 0) {
            return str;
        }
        try {
            int i4 = 62 / 0;
            return str;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Builds a string in which each char is the previous char plus one table entry. The first char
     * is baseDecrement + rndKeyB, narrowed to a char. The length is baseIndex + rndKeyE unless
     * that sum is exactly -1, in which case the length is read from the table entry at rndKeyA +
     * shiftOffset. A length of zero or less returns an empty string.
     */
    private static String decodeString(byte initialXor,
                                       short initialShift,
                                       int shiftOffset,
                                       int baseIndex,
                                       int baseDecrement) {
        StringBuilder sb = new StringBuilder();
        int keyLength = baseIndex + rndKeyE;

        boolean selectFromRndKeyC = keyLength == -1;

        if (selectFromRndKeyC) {
            if (rndKeyC != null) {
                int i = stateCounter;
                opCounter = (i + 101) % 128;
                keyLength = (byte) ((i + 101) % 2 == 0
                        ? rndKeyC[rndKeyA + shiftOffset] >> rndKeyE
                        : rndKeyC[rndKeyA + shiftOffset] + rndKeyE);
            } else {
                keyLength = (short) (rndKeyD[rndKeyA + shiftOffset] + rndKeyE);
            }
        }

        if (!(keyLength > 0)) {
            return sb.toString();
        }

        int i = opCounter;
        stateCounter = (i + 111) % 128;
        if (!selectFromRndKeyC) {
            int i2 = opCounter;
            stateCounter = (i2 + 119) % 128;
        }

        // When the length n came from the table at index 0, this start value is 0 + n - 2 + 1 = n
        // - 1. The loop then reads entries n-1 down to 1, so it never reuses entry 0, which held
        // the length.
        int scan_limit = shiftOffset + keyLength - 2 + rndKeyA + (selectFromRndKeyC ? 1 : 0);

        char lastChar = (char) (baseDecrement + rndKeyB);
        sb.append(lastChar);
        for (int rndKeyF = 1; rndKeyF < keyLength; rndKeyF++) {

            int i3 = stateCounter;
            opCounter = (i3 + 29) % 128;
            if ((i3 + 29) % 2 == 0) {
                try {
                    ((NegativeCheckExpression) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }

            if (rndKeyC == null) {
                // char arithmetic wraps modulo 65536, so a negative entry steps the char value
                // down.
                lastChar += (short) (rndKeyD[scan_limit--] + initialShift) ^ initialXor;
            } else {
                int i4 = stateCounter;
                opCounter = (i4 + 9) % 128;
                if ((i4 + 9) % 2 == 0) {
                    lastChar >>= (byte) (rndKeyC[scan_limit] << initialShift) ^ initialXor;
                    scan_limit += 48;
                } else {
                    lastChar += (byte) (rndKeyC[scan_limit--] + initialShift) ^ initialXor;
                }
            }
            sb.append(lastChar);
        }
        return sb.toString();
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
