/*
 * Base of objects that evaluate against an ad request and context. resolve keeps evaluating while
 * a result's value is itself a RequestSource, and returns the first null or non-source result. The
 * stored location feeds getPosition and describe, and join formats values with decoded constants
 * between them and around strings.
 */
package com.dralatec.traceback.ads;

/**
 * Base class for AST nodes participating in expression evaluation.
 */
public abstract class RequestSource {

	private SourceLocation context;

	public RequestSource(SourceLocation context) {
		this.context = context;
	}

	/**
	 * Example: if A evaluates to a result holding B, and B to a result holding 5, resolve on A
	 * returns B's result.
	 */
	public final AdResult resolve(AdRequest2 request, AdContext context) {
		RequestSource current = this;
		while (true) {
			AdResult result = current.evaluate(request, context);
			if (!(result != null)) {
				return result;
			}
			if (!(result.getValue() instanceof RequestSource)) {
				return result;
			}
			current = (RequestSource) result.getValue();
		}
	}

	static String join(Object[] values) {
		StringBuilder builder = new StringBuilder();
		boolean first = true;
		for (Object value : values) {
			if (!first) {
				builder.append(decodeString("").intern());
			}
			if (value instanceof String) {
				builder.append(decodeString("").intern());
				builder.append(value);
				builder.append(decodeString("").intern());
			} else {
				builder.append(value);
			}
			first = false;
		}
		return builder.toString();
	}

	/**
	 * -1 means no location is known; otherwise the location's line is returned.
	 */
	public final int getPosition() {
		if (context == null) {
			return -1;
		}
		return context.getLine();
	}

	public final String describe() {
		if (context != null) {
			return decodeString("").intern() + context;
		}
		return "";
	}

	// Decodes an obfuscated string constant; the first decoded char holds the length.
	private static String decodeString(String token) {
		// Each pair of chars is deciphered in place by Cipher2 with the four key chars, so the
		// token needs an even length.
		char[] encoded = (token != null ? token.toCharArray() : null);
		char[] output = new char[encoded.length];
		char[] pair = new char[2];
		for (int i = 0; i < encoded.length; i += 2) {
			pair[0] = encoded[i];
			pair[1] = encoded[i + 1];
			Cipher2.apply(pair, keyC, keyD, keyA, keyB);
			output[i] = pair[0];
			output[i + 1] = pair[1];
		}
		int length = output[0];
		return new String(output, 1, length);
	}

	public abstract AdResult evaluate(AdRequest2 request, AdContext context);

	private static char keyA = 0x59A4;
	private static char keyB = 0xDC69;
	private static char keyC = 0x63EA;
	private static char keyD = 0x8411;
}
