/*
 * A literal holding a String, which is passed through StringPool.intern before it is stored.
 * toString places the parent's text between two strings built by decode.
 */
package com.dralatec.traceback.ads;

public final class StringLiteral2 extends Literal<String> {
    /**
     * decode subtracts this from every char after it adds afterScad.
     */
    private static int shift = 145;

	public StringLiteral2(String value, SourceLocation startLocation) {
		super(StringPool.intern(value), startLocation);
	}

    @Override
    public final String toString() {
        String string = new StringBuilder().append(decode(1, 1, "", 179, true).intern()).append(super.toString())
                .append(decode(1, 1, "", 179, true).intern()).toString();
        return string;
    }

    // Decodes an obfuscated string: shifts each char, rotates the result left and optionally reverses it.
    private static String decode(int times, int size, String data, int afterScad, boolean noTime) {
        char[] chars = data != null ? data.toCharArray() : null;
		// The first size chars are shifted. With afterScad 179 and shift 145, the net shift is
		// +34.
		char[] b = new char[size];
		for (int i = 0; i < size; i++) {
			b[i] = (char) (chars[i] + afterScad);
			b[i] -= shift;
		}

        // Rotates left by times, which must not exceed size. With size 4 and times 1, split is 3,
        // so ABCD becomes BCDA as the first char moves to the end.
        if (times > 0) {
            char[] middleFix = new char[size];
            System.arraycopy(b, 0, middleFix, 0, size);
            int split = size - times;
            System.arraycopy(middleFix, 0, b, split, times);
            System.arraycopy(middleFix, times, b, 0, split);
        }
        char[] finalArray;
        // If noTime is true, the rotated chars are reversed, so BCDA becomes ADCB; otherwise they
        // are kept as they are.
        if (!noTime) {
            finalArray = b;
        } else {
            finalArray = new char[size];
            for (int index = 0; index < size; index++) {
                finalArray[index] = b[size - index - 1];
            }
        }
        String res = new String(finalArray);
        return res;
    }
}
