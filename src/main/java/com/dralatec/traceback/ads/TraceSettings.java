/*
 * Holds settings for one instance: a title, a label, a URL and five boolean switches, each with a
 * getter and setter. Every accessor also advances two static counters that all instances share. In
 * several accessors, the parity of the new counter value chooses between two branches that both
 * read or write the same field. Only the label accessors are synchronized. The label's first value
 * comes from decodeText, which maps input values through a static table.
 */
package com.dralatec.traceback.ads;

public final class TraceSettings {

    /**
     * Shared by every instance and rewritten together with indexB on each accessor call. It stays
     * within 0..127 because each update takes % 128 of a sum of non-negative values.
     */
    private static int indexA;

    private static int indexB = 1;
    /**
     * decodeText subtracts this from each character it looks up in the table.
     */
    private static int seed = 101;
    /**
     * decodeText indexes this table with each input value offset by its shift argument.
     */
    private static char[] table = {};

    /**
     * Neither flag is reassigned in this class, so with primaryFlag true, decodeText always takes
     * its byte branch.
     */
    private static boolean primaryFlag = true;
    private static boolean secondaryFlag = true;

    private String title = "";
    /**
     * Only the byte-string argument is passed, which is enough because the byte branch never
     * touches the char or int inputs. intern() returns the pooled canonical instance.
     */
    private String label = decodeText(127,null,null,"").intern();
    private boolean enabled = true;
    private boolean visible = true;
    /**
     * Stays null until setUrl is called, so getUrl can return null.
     */
    private String url = null;
    private boolean sticky = false;
    private boolean active = true;
    private boolean ready = true;

    public final String getTitle() {
        // Trace from the initial indexB of 1: indexValue is 58 and indexValue3 is 16. Because 16
        // is even, the check yields 1 and the title is returned. getTitle never writes indexB, so
        // repeated calls see the same indexB.
        int indexValue = indexB + 57;
        indexA = indexValue % 128;
        int indexValue2 = indexValue % 2;
        String str = this.title;
        int indexValue3 = indexB + 15;
        indexA = indexValue3 % 128;
        if ((indexValue3 % 2 != 0 ? (char) 0 : 1) == 1) {
            return str;
        }
        try {
            int trap = 54 / 0;
            return str;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final void setTitle(String str) {
        int indexValue = indexB + 19;
        indexA = indexValue % 128;
        if ((indexValue % 2 != 0 ? (char) 0 : 29) != 0) {
            this.title = str;
        } else {
            this.title = str;
            try {
                int trap = 90 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        int indexValue2 = indexB + 41;
        indexA = indexValue2 % 128;
        int indexValue3 = indexValue2 % 2;
    }

    /**
     * Synchronized on this object, so two label calls on the same instance run one at a time.
     */
    public final synchronized String getLabel() {
        int indexValue = indexB + 121;
        indexA = indexValue % 128;
        int indexValue2 = indexValue % 2;
        String str = this.label;
        // This derives indexB from the indexA just written, so the counters chain. With indexB at
        // 1, indexA becomes 122 and indexB becomes (122 + 121) % 128 = 115. Since 115 is odd, the
        // check gives (char) 0, which differs from 'B', and the label is returned.
        int indexValue3 = indexA + 121;
        indexB = indexValue3 % 128;
        if ((indexValue3 % 2 != 0 ? (char) 0 : 'B') != 'B') {
            return str;
        }
        Object obj = null;
        obj.equals(obj);
        return str;
    }

    public final synchronized void setLabel(String str) {
        int indexValue = indexB + 51;
        indexA = indexValue % 128;
        int indexValue2 = indexValue % 2;
        this.label = str;
        int indexValue3 = indexA + 45;
        indexB = indexValue3 % 128;
        char c = indexValue3 % 2 != 0 ? '5' : '9';
    }

    public final boolean isEnabled() {
        int indexValue = indexB + 123;
        indexA = indexValue % 128;
        int indexValue2 = indexValue % 2;
        // Nothing branches here, so the counter updates cannot affect the returned value.
        boolean z = this.enabled;
        int indexValue3 = indexB + 103;
        indexA = indexValue3 % 128;
        int indexValue4 = indexValue3 % 2;
        return z;
    }

    public final void setEnabled(boolean z) {
        int indexValue = indexB + 33;
        indexA = indexValue % 128;
        if ((indexValue % 2 != 0 ? 'C' : 0) != 'C') {
            this.enabled = z;
            return;
        }
        this.enabled = z;
        try {
            Object obj = null;
            obj.equals(obj);
        } catch (Throwable th) {
            throw th;
        }
    }

    public final boolean isVisible() {
        int indexValue = indexB + 89;
        indexA = indexValue % 128;
        int indexValue2 = indexValue % 2;
        boolean z = this.visible;
        int indexValue3 = indexB + 19;
        indexA = indexValue3 % 128;
        int indexValue4 = indexValue3 % 2;
        return z;
    }

    public final void setVisible(boolean z) {
        int indexValue = indexB + 105;
        indexA = indexValue % 128;
        int indexValue2 = indexValue % 2;
        this.visible = z;
        int indexValue3 = indexB + 25;
        indexA = indexValue3 % 128;
        if ((indexValue3 % 2 != 0 ? (char) 1 : (char) 0) != 1) {
            return;
        }
        Object obj = null;
        obj.equals(obj);
    }

    public final String getUrl() {
        int indexValue = indexB + 29;
        indexA = indexValue % 128;
        int indexValue2 = indexValue % 2;
        String str = this.url;
        int indexValue3 = indexB + 125;
        indexA = indexValue3 % 128;
        if ((indexValue3 % 2 != 0 ? (char) 17 : 'W') == 17) {
            Object obj = null;
            obj.equals(obj);
        }
        return str;
    }

    public final void setUrl(String str) {
        // The update order is reversed here: indexB is computed from indexA first, then indexA
        // from the new indexB.
        int indexValue = indexA + 35;
        indexB = indexValue % 128;
        char c = indexValue % 2 != 0 ? 'X' : 'P';
        this.url = str;
        int indexValue2 = indexB + 99;
        indexA = indexValue2 % 128;
        if ((indexValue2 % 2 != 0 ? 'N' : 16) != 16) {
            try {
                int trap = 94 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public final boolean isSticky() {
        // This getter writes indexB from indexA, the opposite direction to isEnabled and
        // isVisible.
        int indexValue = indexA + 121;
        indexB = indexValue % 128;
        boolean z;
        if ((indexValue % 2 == 0 ? '\\' : 'N') != 'N') {
            z = sticky;
            try {
                Object obj = null;
                obj.equals(obj);
            } catch (Throwable th) {
                throw th;
            }
        }
        else{
            z = sticky;
        }

        return z;
    }

    public final void setSticky(boolean z) {
        int indexValue = indexA + 85;
        indexB = indexValue % 128;
        char c = indexValue % 2 == 0 ? (char) 25 : '\r';
        this.sticky = z;
        int indexValue2 = indexB + 99;
        indexA = indexValue2 % 128;
        char c2 = indexValue2 % 2 == 0 ? '4' : 'X';
    }

    public final boolean isActive() {
        int indexValue = indexB + 45;
        indexA = indexValue % 128;
        boolean z;
        if ((indexValue % 2 == 0 ? ':' : 2) == 2) {
            z = active;
            try {
                Object obj = null;
                obj.equals(obj);
            } catch (Throwable th) {
                throw th;
            }
        }
        else {
            z = active;
        }
        return z;
    }

    public final void setActive(boolean z) {
        int indexValue = indexB + 115;
        indexA = indexValue % 128;
        char c = indexValue % 2 == 0 ? (char) 4 : '\r';
        this.active = z;
        int indexValue2 = indexA + 93;
        indexB = indexValue2 % 128;
        boolean z3 = indexValue2 % 2 == 0;
        if (z3) {
            Object obj = null;
            obj.equals(obj);
        }
    }

    public final boolean isReady() {
        int indexValue = indexB + 81;
        indexA = indexValue % 128;
        int indexValue2 = indexValue % 2;
        boolean z = this.ready;
        int indexValue3 = indexB + 121;
        indexA = indexValue3 % 128;
        int indexValue4 = indexValue3 % 2;
        return z;
    }

    public final void setReady(boolean z) {
        int indexValue = indexB + 51;
        indexA = indexValue % 128;
        if ((indexValue % 2 != 0 ? 'T' : (char) 1) == 1) {
            this.ready = z;
            return;
        }
        this.ready = z;
        try {
            Object obj = null;
            obj.equals(obj);
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Builds the output by reading the chosen input backwards. Each element is offset by shift
     * (added for bytes, subtracted for ints), looked up in table, and reduced by seed. Only the
     * low 16 bits are kept as the char.
     */
    private static String decodeText(int shift, String str, int[] iArr, String str2) {
        try {
            Object rawBytes = str2;
            Object rawChars = str;
            if (str2 != null) {
                int indexValue = indexB + 37;
                indexA = indexValue % 128;
                int indexValue2 = indexValue % 2;
                // ISO-8859-1 encodes each char as exactly one byte, replacing chars above 255 with
                // '?', so the byte count equals the string length.
                rawBytes = str2.getBytes("ISO-8859-1");
            }
            byte[] bytes = (byte[]) rawBytes;
            int i = 0;
            char[] charArray = (char[]) (str != null ? str.toCharArray() : rawChars);
            char[] copyOf = table;
            int counterSeed = seed;
            if (primaryFlag) {
                int length3 = bytes.length;
                char[] cArr3 = new char[length3];
                for (; i < length3; i++) {
                    // Output position i reads input position length3 - 1 - i. For three bytes,
                    // cArr3[0] comes from bytes[2] and cArr3[2] from bytes[0].
                    cArr3[i] = (char) (copyOf[bytes[(length3 - 1) - i] + shift] - counterSeed);
                }
                return new String(cArr3);
            }
            if (secondaryFlag) {
                int length = charArray.length;
                char[] cArr = new char[length];
                int j = 0;
                while (j < length) {
                    int indexValue3 = indexA + 45;
                    indexB = indexValue3 % 128;
                    if (indexValue3 % 2 != 0) {
                        cArr[j] = (char) (copyOf[charArray[(length - 1) - j] - shift] - counterSeed);
                        j++;
                        continue;
                    }
                    cArr[j] = (char) (copyOf[charArray[(length % 0) >>> j] + shift] >> counterSeed);
                    j += 35;
                }
                return new String(cArr);
            }
            // This path needs iArr to be non-null, and it is reached only when both flags are
            // false.
            int length2 = iArr.length;
            char[] cArr2 = new char[length2];
            for (int i2 = 0; i2 < length2; i2++) {
                cArr2[i2] = (char) (copyOf[iArr[(length2 - 1) - i2] - shift] - counterSeed);
            }
            return new String(cArr2);
        }
        catch (Throwable a)
        {
            // Any Throwable, including the checked UnsupportedEncodingException that getBytes
            // declares, leaves unchanged through rethrow.
            throw rethrow(a);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is thrown without wrapping.
     * The RuntimeException return type lets callers write throw rethrow(a), so the compiler sees
     * that the calling method ends there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable a) throws T {
        throw (T)a;
    }
}
