/*
 * Pairs a text with a line number and renders them as one string. Instances come only from create,
 * which returns one only while the TracebackManager singleton reports paused, and null otherwise.
 * toString joins the text, a separator produced by decodeText and the line. decodeText derives its
 * characters from the static key fields and CharMixer.mix. The static counters are shared by every
 * instance and rewritten on each call.
 */
package com.dralatec.traceback.ads;

public final class SourceLocation {
    // Key material for decodeText
    private static char keyChar;
    private static int keyInt;
    /**
     * Only the low 16 bits of this value reach the output, since each XOR result is narrowed to
     * char.
     */
    private static long seedValue = 5335140719525985L;
    // Step counters of the obfuscated control flow
    private static int counterA = 1;
    private static int counterB = 0;
    private int line;
    private String text;

    /**
     * Callers must expect null whenever the manager is not paused.
     */
    public static SourceLocation create(String text, int line) {
        int nextState = SourceLocation.counterB + 89;
        SourceLocation.counterA = (nextState % 128);
        if (TracebackManager.getInstance().isPaused()) {
            SourceLocation sourceLocation = new SourceLocation(text, line);
            int nextState2 = SourceLocation.counterB + 45;
            SourceLocation.counterA = (nextState2 % 128);
            if (nextState2 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return sourceLocation;
        }
        return null;
    }

    private SourceLocation(String text, int line) {
        this.text = text;
        this.line = line;
    }

    public final int getLine() {
        int nextState = SourceLocation.counterA + 29;
        SourceLocation.counterB = (nextState % 128);
        int line = this.line;
        if (nextState % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int nextState2 = SourceLocation.counterB + 33;
        SourceLocation.counterA = (nextState2 % 128);
        if (nextState2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return line;
    }

    @Override // java.lang.Object
    public final String toString() {
        String str = this.text + decodeText(-1219386428, '\ue102', "\u554b", "\uc48c\u51a3\u02b7\ucde1", "a\u3f6a\uf448\u0012").intern() + this.line;
        int nextState = SourceLocation.counterB + 5;
        SourceLocation.counterA = (nextState % 128);
        return str;
    }

    /**
     * The output has one char for each char of str. str2 and str3 are dereferenced without a null
     * check, so they must be non-null, and str2 needs at least four chars. Both are cloned first,
     * so the source arrays stay unchanged while mix alters the copies.
     */
    private static String decodeText(int i, char c, String str, String str2, String str3) {
        char[] charArray = null;
        if (str != null) {
            int nextState = counterB + 27;
            counterA = nextState % 128;
            charArray = str.toCharArray();
            if (nextState % 2 == 0) {
                int zero = 41 / 0;
            }
        }
        char[] charArray2 = str3 != null ? str3.toCharArray() : null;
        char[] charArray3 = str2 != null ? str2.toCharArray() : null;
        char[] cArr = (char[]) charArray3.clone();
        char[] cArr2 = (char[]) charArray2.clone();
        cArr[0] = (char) (c ^ cArr[0]);
        cArr2[2] = (char) (cArr2[2] + (char) i);
        int length = charArray.length;
        char[] cArr3 = new char[length];
        for (int i2 = 0; i2 < length; i2++) {
            CharMixer.mix(cArr, cArr2, i2);
            // For i2 = 0, 1, 2, 3 the key slot is 3, 0, 1, 2, cycling through the first four mixed
            // chars.
            cArr3[i2] = (char) (charArray[i2] ^ cArr[(i2 + 3) % 4] ^ seedValue ^ keyInt ^ keyChar);
        }
        String result = new String(cArr3);
        int i3 = counterB + 85;
        counterA = i3 % 128;
        if (i3 % 2 == 0) {
            ((SourceLocation) null).baseHashCode();
        }
        return result;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
