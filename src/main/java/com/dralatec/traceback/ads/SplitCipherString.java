package com.dralatec.traceback.ads;

import android.text.TextUtils;

public class SplitCipherString {
    private String head;
    private String key;
    private String value;
    private String tail;
    private boolean valid;

    private static char seedChar;
    private static int flowCounter;
    private static int flowIndex;
    private static char[] emptyChars;

    static {
        seedChar = 4;
        flowCounter = 0;
        flowIndex = 1;
        emptyChars = new char[0];
    }

    SplitCipherString(String head, String key, String value, String tail, byte unused) {
        this(head, key, value, tail);
    }

    private SplitCipherString(String head, String key, String value, String tail) {
        this.head = head;
        this.key = key;
        this.value = value;
        this.tail = tail;
        valid = true;
    }

    public final String getHead() {
        int step = flowCounter + 43;
        flowIndex = step % 128;
        String ret = head;
        if (step % 2 == 0) {
            Object[] nothing = null;
            int size = nothing.length;
        }
        step = flowIndex + 53;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int crash = 58 / 0;
        }
        return ret;
    }

    public final String getTail() {
        int step = flowCounter + 73;
        flowIndex = step % 128;
        String ret = tail;
        if (step % 2 == 0) {
            int crash = 89 / 0;
        }
        return ret;
    }

    public final void markInvalid() {
        int step = flowCounter + 121;
        flowIndex = step % 128;
        valid = false;
        step = flowCounter + 87;
        flowIndex = step % 128;
        if (step % 2 == 0) {
            Object o = null;
            o.hashCode();
        }
    }

    public final String buildString() {
        String ret = decodeChunk(9, "", (byte) 121).intern();
        String token = ServiceLocator.getInstance().getToken();

        if (valid) {
            int step = flowCounter + 107;
            flowIndex = step % 128;
            boolean empty = TextUtils.isEmpty(token);
            if (step % 2 == 0) {
                Object o = null;
                o.hashCode();
            }
            if (!empty) {
                ret = new StringBuilder().append(ret).append(decodeChunk(4, "", (byte) 79).intern()).append(token).append(decodeChunk(1, "", (byte) 97).intern()).toString();
                step = flowCounter + 103;
                flowIndex = step % 128;
            }
        }

        return new StringBuilder().append(ret).append(head).append(decodeChunk(1, "", (byte) 97).intern()).append(key).append(decodeChunk(5, "", (byte) 64).intern()).append(value).append(decodeChunk(1, "", (byte) 117).intern()).append(tail).toString();
    }

    public final String buildNormalized() {
        int step = flowCounter + 125;
        flowIndex = step % 128;
        String ret = buildString().replace(decodeChunk(1, "", (byte) 97).intern(), decodeChunk(1, "", (byte) 117).intern());
        step = flowCounter + 93;
        flowIndex = step % 128;
        return ret;
    }

    // Decodes a string constant by substituting character pairs on a grid of the alphabet.
    private static String decodeChunk(int count, String str, byte shift) {
        int step = flowCounter + 73;
        flowIndex = step % 128;
        char[] chars = str != null ? str.toCharArray() : null;
        char[] alphabet = emptyChars;
        char seed = seedChar;
        char[] out = new char[count];
        if (count % 2 != 0) {
            step = flowIndex + 83;
            flowCounter = step % 128;
            count--;
            out[count] = (char) (chars[count] - shift);
        }
        if (count > 1) {
            for (int i = 0; i < count; i += 2) {
                char first = chars[i];
                int next = i + 1;
                char second = chars[next];
                if (first == second) {
                    out[i] = (char) (first - shift);
                    out[next] = (char) (second - shift);
                } else {
                    int row1 = IntMath.divide(first, seed);
                    int col1 = IntMath.remainder(first, seed);
                    int row2 = IntMath.divide(second, seed);
                    int col2 = IntMath.remainder(second, seed);
                    if (col1 == col2) {
                        out[i] = alphabet[IntMath.multiplyAdd(IntMath.previousIndex(row1, seed), col1, seed)];
                        out[next] = alphabet[IntMath.multiplyAdd(IntMath.previousIndex(row2, seed), col2, seed)];
                        step = flowCounter + 1;
                        flowIndex = step % 128;
                    } else if (row1 != row2) {
                        out[i] = alphabet[IntMath.multiplyAdd(row1, col2, seed)];
                        out[next] = alphabet[IntMath.multiplyAdd(row2, col1, seed)];
                    } else {
                        step = flowIndex + 79;
                        flowCounter = step % 128;
                        out[i] = alphabet[IntMath.multiplyAdd(row1, IntMath.previousIndex(col1, seed), seed)];
                        out[next] = alphabet[IntMath.multiplyAdd(row2, IntMath.previousIndex(col2, seed), seed)];
                        step = flowIndex + 45;
                        flowCounter = step % 128;
                    }
                }
            }
        }
        return new String(out);
    }

    public static final class XorString extends SplitCipherString {
        private static int flowCounter2;
        private static long key;
        private static int flowIndex2;
        private static char[] emptyChars;

        static {
            key = -4016458904500534074L;
            emptyChars = new char[0];
            flowCounter2 = 0;
            flowIndex2 = 1;
        }

        public XorString(String str, String str2) {
            super(str, SplitCipherString.XorString.decodeChunk('\u0000', 0, 4).intern(), str2, SplitCipherString.XorString.decodeChunk('\u0000', 4, 8).intern(), (byte) 0);
        }

        private static String decodeChunk(char c, int offset, int count) {
            int step = flowIndex2 + 31;
            flowCounter2 = step % 128;
            char[] out = new char[count];
            for (int i = 0; i < count; i++) {
                step = flowIndex2 + 115;
                flowCounter2 = step % 128;
                out[i] = (char) (emptyChars[offset + i] ^ i * key ^ c);
            }
            return new String(out);
        }
    }

    public static final class SwapString extends SplitCipherString {
        private static int flowCounter4;
        private static int flowIndex4;
        private static char seedChar2;
        private static char[] emptyChars;

        static {
            seedChar2 = 3;
            emptyChars = new char[0];
            flowCounter4 = 0;
            flowIndex4 = 1;
        }

        public SwapString(String str, String str2) {
            super(str, SplitCipherString.SwapString.decodeChunk(4, "", (byte) 125).intern(), str2, SplitCipherString.SwapString.decodeChunk(8, "", (byte) 42).intern(), (byte) 0);
        }

        // Decodes a string constant by substituting character pairs on a grid of the alphabet.
        private static String decodeChunk(int count, String str, byte shift) {
            int step = flowIndex4 + 13;
            flowCounter4 = step % 128;
            if (step % 2 != 0) {
                Object[] nothing = null;
                int size = nothing.length;
            }
            char[] chars = null;
            if (str != null) {
                chars = str.toCharArray();
                step = flowIndex4 + 43;
                flowCounter4 = step % 128;
            }
            char[] alphabet = emptyChars;
            char seed = seedChar2;
            char[] out = new char[count];
            if (count % 2 != 0) {
                count--;
                out[count] = (char) (chars[count] - shift);
            }
            if (count > 1) {
                for (int i = 0; i < count; i += 2) {
                    step = flowIndex4 + 113;
                    flowCounter4 = step % 128;
                    char first = chars[i];
                    char second = step % 2 == 0 ? chars[i + 1] : chars[0];
                    if (first == second) {
                        out[i] = (char) (first - shift);
                        out[i + 1] = (char) (second - shift);
                        continue;
                    }
                    int row1 = IntMath.divide(first, seed);
                    int col1 = IntMath.remainder(first, seed);
                    int row2 = IntMath.divide(second, seed);
                    int col2 = IntMath.remainder(second, seed);
                    if (col1 == col2) {
                        out[i] = alphabet[IntMath.multiplyAdd(IntMath.previousIndex(row1, seed), col1, seed)];
                        out[i + 1] = alphabet[IntMath.multiplyAdd(IntMath.previousIndex(row2, seed), col2, seed)];
                    } else if (row1 == row2) {
                        out[i] = alphabet[IntMath.multiplyAdd(row1, IntMath.previousIndex(col1, seed), seed)];
                        out[i + 1] = alphabet[IntMath.multiplyAdd(row2, IntMath.previousIndex(col2, seed), seed)];
                    } else {
                        out[i] = alphabet[IntMath.multiplyAdd(row1, col2, seed)];
                        out[i + 1] = alphabet[IntMath.multiplyAdd(row2, col1, seed)];
                        step = flowCounter4 + 23;
                        flowIndex4 = step % 128;
                    }
                }
            }
            return new String(out);
        }
    }

    public static final class ShiftString extends SplitCipherString {
        private static int flowCounter3;
        private static long key;
        private static int flowIndex3;

        static {
            key = -5694993490341030475L;
            flowCounter3 = 0;
            flowIndex3 = 1;
        }

        public ShiftString(String str, String str2) {
            super(str, SplitCipherString.ShiftString.decodeChunk("").intern(), str2, SplitCipherString.ShiftString.decodeChunk("").intern(), (byte) 0);
        }

        private static String decodeChunk(String str) {
            char[] chars = null;
            if (str != null) {
                chars = str.toCharArray();
                int step = flowCounter3 + 69;
                flowIndex3 = step % 128;
            }
            char[] scramble = CharScrambler.scramble(key, chars);
            // The first four characters seed the XOR of the rest and are not part of the result.
            for (int i = 4; i < scramble.length; i++) {
                scramble[i] = (char) (scramble[i] ^ scramble[i % 4] ^ (i - 4) * key);
                int step = flowCounter3 + 1;
                flowIndex3 = step % 128;
            }
            return new String(scramble, 4, scramble.length - 4);
        }
    }

    public static final class MultiplyString extends SplitCipherString {
        private static int flowCounter5;
        private static long key;
        private static int flowIndex5;
        private static char[] emptyChars;

        static {
            key = 8031460616022531773L;
            emptyChars = new char[0];
            flowCounter5 = 0;
            flowIndex5 = 1;
        }

        public MultiplyString(String str, String str2) {
            super(str, SplitCipherString.MultiplyString.decodeChunk((char) 6696, 0, 2).intern(), str2, SplitCipherString.MultiplyString.decodeChunk('\u0000', 2, 6).intern(), (byte) 0);
        }

        private static String decodeChunk(char c, int offset, int count) {
            int step = flowIndex5 + 101;
            flowCounter5 = step % 128;
            char[] out = new char[count];
            int i = step % 2 != 0 ? 1 : 0;
            step = flowCounter5 + 91;
            flowIndex5 = step % 128;
            while (i < count) {
                step = flowCounter5 + 79;
                flowIndex5 = step % 128;
                if (step % 2 == 0) {
                    out[i] = (char) (emptyChars[offset / i] * (i | key) * c);
                    i += 74;
                } else {
                    out[i] = (char) (emptyChars[offset + i] ^ i * key ^ c);
                    i++;
                }
            }
            return new String(out);
        }
    }
}
