/*
 * Holds three strings, host, key and name, which decodeText produces from static tables when an
 * instance is created, and builds paths from the host. The static block must run initTables before
 * any decodeText call, because decodeText reads shiftBase, offsetA, xorKey and the tables.
 * Instance field initializers run only after class initialization, so those values are in place.
 * buildPath joins the host, a decoded string and the caller's suffix, treating a null host or
 * suffix as empty. The getters and setters access the fields directly while stepping two static
 * counters modulo 128.
 */
package com.dralatec.traceback.ads;

public final class ServiceConfig {
    private static int stepCounter = 1;
    /**
     * decodeText reads byteTable when it is non-null and shortTable otherwise. initTables sets
     * only byteTable.
     */
    private static byte[] byteTable;
    private static short[] shortTable;
    /**
     * Added to scratched to give the first decoded character.
     */
    private static int xorKey;
    /**
     * Added to xorPart to turn it into a table index, so an xorPart of 1067424018 maps to index 0.
     */
    private static int offsetA;
    /**
     * Added to decodeText's offset to give the character count, so an offset of -37 gives 3
     * characters and -40 gives none.
     */
    private static int shiftBase;
    private static int indexCounter;
    /**
     * These initializers run after the static block, so the tables are already set.
     */
    private String host = decodeText((byte) 94, (short) 0, 1067424018, -16, -483624701).intern();
    private String key = decodeText((byte) 18, (short) 0, 1067424041, -18, -483624701).intern();
    private String name = decodeText((byte) -45, (short) 0, 1067424062, -25, -483624689).intern();

    static {
        // Must come first, because every decodeText call depends on the values it assigns.
        initTables();
        decodeText((byte) 121, (short) 0, 1067424076, -25, -483624756).intern();
        int step = stepCounter + 51;
        indexCounter = step % 128;
        if (step % 2 != 0) {
            try {
                ((ServiceConfig) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * For example, host "h" and suffix "s" give "h", then the decoded string, then "s". A null
     * host contributes "".
     */
    public final String buildPath(String suffix) {
        StringBuilder sb = new StringBuilder();
        // Reads the field once, so the null test and the append see the same value.
        String currentHost = host;
        StringBuilder prefix = sb.append(currentHost == null ? "" : currentHost)
                .append(decodeText((byte) 85, (short) 0, 1067424076, -39, -483624758).intern());
        if (suffix == null) {
            suffix = "";
        } else {
            int step = indexCounter + 11;
            stepCounter = step % 128;
            if (step % 2 == 0) {
                try {
                    int trap = 35 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        String suffixResult = prefix.append(suffix).toString();
        int step = indexCounter + 105;
        stepCounter = step % 128;
        int parity = step % 2;
        return suffixResult;
    }

    public final String getHost() {
        int step = stepCounter + 123;
        indexCounter = step % 128;
        int parity = step % 2;
        String str = host;
        int afterStep = stepCounter + 71;
        indexCounter = afterStep % 128;
        int afterParity = afterStep % 2;
        return str;
    }

    public final String getKey() {
        int step = stepCounter + 123;
        indexCounter = step % 128;
        int parity = step % 2;
        String currentKey = this.key;
        int afterStep = stepCounter + 45;
        indexCounter = afterStep % 128;
        if (afterStep % 2 == 0) {
            return currentKey;
        }
        try {
            ((ServiceConfig) null).baseHashCode();
            return currentKey;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Both branches store str first, so the host is replaced whichever way the parity test goes.
     */
    public final void setHost(String str) {
        int step = indexCounter + 53;
        stepCounter = step % 128;
        if (step % 2 != 0) {
            host = str;
        } else {
            host = str;
            try {
                int trap = 60 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int afterStep = stepCounter + 47;
        indexCounter = afterStep % 128;
        int afterParity = afterStep % 2;
    }

    public final void setKey(String key) {
        int step = indexCounter + 67;
        stepCounter = step % 128;
        int parity = step % 2;
        this.key = key;
        int afterStep = indexCounter + 93;
        stepCounter = afterStep % 128;
        if (afterStep % 2 == 0) {
            try {
                int trap = 87 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public final String getName() {
        int step = stepCounter + 17;
        indexCounter = step % 128;
        int parity = step % 2;
        String str = name;
        int afterStep = indexCounter + 111;
        stepCounter = afterStep % 128;
        if (afterStep % 2 != 0) {
            return str;
        }
        try {
            int trap = 81 / 0;
            return str;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Decodes a string from the byte or short table, walking backwards and accumulating masked deltas.
     */
    private static String decodeText(byte sMask, short eMask, int xorPart, int offset, int scratched) {
        StringBuilder sb = new StringBuilder();
        // With shiftBase 40, this is offset + 40.
        int count = offset + shiftBase;
        int fromTable;
        // Only a count of -1 reads the length from the table instead, and only on the even counter
        // branch.
        if (count == -1) {
            int step = stepCounter + 5;
            indexCounter = step % 128;
            if (step % 2 == 0) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
        } else {
            fromTable = 0;
        }
        if (fromTable != 0) {
            if (byteTable != null) {
                int step = stepCounter + 81;
                indexCounter = step % 128;
                int parity = step % 2;
                // The cast keeps the sum in byte or short range before it widens to int.
                count = (byte) (byteTable[offsetA + xorPart] + shiftBase);
            } else {
                count = (short) (shortTable[offsetA + xorPart] + shiftBase);
            }
        }
        // A count of zero or less returns the empty string.
        if (count > 0) {
            // Reads walk downward from this index, one table entry for each character after the
            // first. The start moves up by one when the length came from the table and the parity
            // is odd.
            int start = xorPart + count - 2 + offsetA;
            int extra;
            if (fromTable != 0) {
                int step = indexCounter + 49;
                stepCounter = step % 128;
                if (step % 2 != 0) {
                    extra = 1;
                } else {
                    extra = 0;
                }
            } else {
                extra = 0;
            }
            int p = start + extra;
            // Casting to char keeps the low 16 bits of the sum.
            char result2 = (char) (scratched + xorKey);
            sb.append(result2);
            for (int i2 = 1; i2 < count; i2++) {
                int next;
                short result;
                if (byteTable != null) {
                    byte[] bytes = byteTable;
                    next = p - 1;
                    result = (byte) (bytes[p] + eMask);
                } else {
                    short[] shorts = shortTable;
                    next = p - 1;
                    result = (short) (shorts[p] + eMask);
                }
                // Each character is the previous one plus (entry + eMask) ^ sMask, wrapping modulo
                // 65536. For example, previous 'a' (97), entry 3, eMask 0 and sMask 1 give 97 + 2
                // = 99, which is 'c'.
                result2 += result ^ sMask;
                p = next;
                sb.append(result2);
            }
        }
        return sb.toString();
    }

    /**
     * Assigns the values decodeText relies on. shortTable stays null, so decodeText reads
     * byteTable.
     */
    static void initTables() {
        shiftBase = 40;
        byteTable = new byte[]{};
        offsetA = -1067424018;
        xorKey = 483624805;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
