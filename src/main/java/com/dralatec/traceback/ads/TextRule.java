/*
 * A handler whose every call returns a new terminal result, which ends a RepeatRule loop or a
 * SequenceRule run that receives it. toString comes from decode, which reads codes back to front,
 * looks each one up in the table with an offset, and subtracts seedB.
 */
package com.dralatec.traceback.ads;

import java.io.UnsupportedEncodingException;

public final class TextRule extends RequestHandler {

	private static int seedB = 174;
	private static boolean useLookup = true;
	private static boolean flag = true;
	private static char[] table = new char[] {};

	@Override
	public final AdResult handle(AdRequest2 request, AdContext context) {
		AdResult result = new AdResult(null);
		result.markTerminal();
		return result;
	}

	@Override
	public final String toString() {
		return decode(127, null, null, "").intern();
	}

	// Decodes an obfuscated string by looking up each source code (in reverse order) in the table.
	private static String decode(int offset, String text, int[] codes, String encoded) {
		byte[] bytes = null;
		if (encoded != null) {
			try {
				// ISO-8859-1 turns each char up to 255 into one byte. Java bytes are signed, so a
				// char of 200 becomes -56 before offset is added.
				bytes = encoded.getBytes("ISO-8859-1");
			} catch (UnsupportedEncodingException e) {
				throw new IllegalStateException(e);
			}
		}
		char[] chars = text != null ? text.toCharArray() : null;
		char[] lookup = table;
		int base = seedB;
		// flag starts as true, so this branch uses the bytes of encoded and ignores text and
		// codes. The other branches run only if flag is set to false.
		if (flag) {
			int length = bytes.length;
			char[] result = new char[length];
			for (int i = 0; i < length; i++) {
				// Reading from length - 1 - i means the first output char comes from the last
				// input byte.
				result[i] = (char) (lookup[bytes[length - 1 - i] + offset] - base);
			}
			return new String(result);
		}
		if (useLookup) {
			int length = chars.length;
			char[] result = new char[length];
			for (int i = 0; i < length; i++) {
				// In this branch the offset is subtracted from the code, while the byte branch
				// above adds it.
				result[i] = (char) (lookup[chars[length - 1 - i] - offset] - base);
			}
			return new String(result);
		}
		int length = codes.length;
		char[] result = new char[length];
		for (int i = 0; i < length; i++) {
			result[i] = (char) (lookup[codes[length - 1 - i] - offset] - base);
		}
		return new String(result);
	}
}
