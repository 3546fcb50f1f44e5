/*
 * Represents an object literal whose values are expression nodes. Evaluation resolves each value
 * against the request and context and collects the results into a new JSONObject, keyed by pooled
 * key strings. Keys are copied into the node's own HashMap at construction, so iteration order in
 * both evaluation and toString follows that map, not the caller's. toString joins key/value pairs
 * with decoded delimiter strings, and equality and hashing delegate to the entry map.
 */
package com.dralatec.traceback.ads;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Object literal node that evaluates each entry into a JSON object.
 */
public final class ObjectNode extends RequestSource {

	private Map<String, RequestSource> entries = new HashMap<String, RequestSource>();

	public ObjectNode(Map<String, RequestSource> entries, SourceLocation location) {
		super(location);
		// Each key is interned through StringPool while copying, and the caller's map itself is
		// not kept.
		for (String key : entries.keySet()) {
			this.entries.put(StringPool.intern(key), entries.get(key));
		}
	}

	@Override
	public final AdResult evaluate(AdRequest2 request, AdContext context) {
		JSONObject child = new JSONObject();
		Iterator<String> keys = entries.keySet().iterator();
		while (keys.hasNext()) {
			String key = keys.next();
			AdResult result = entries.get(key).resolve(request, context);
			try {
				// A failing put is logged with this node's description and skipped; the loop
				// continues, so the resulting object can lack that key.
				child.put(key, result.getValue());
			} catch (JSONException error) {
				LogHelper.logError(context.getLogTag(),
						decodeString(672630321, '\0', "", "", "\0\0\0\0").intern() + describe(), error);
			}
		}
		return new AdResult(child);
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(decodeString(-450898700, '\uc269', "", "", "\0\0\0\0").intern());
		// first suppresses the separator before the first pair, so n entries produce n-1
		// separators.
		boolean first = true;
		Iterator<String> keys = entries.keySet().iterator();
		while (keys.hasNext()) {
			String key = keys.next();
			if (!first) {
				builder.append(decodeString(0, '\u6986', "", "", "\0\0\0\0").intern());
			}
			builder.append(decodeString(833968849, '\ued73', "", "", "\0\0\0\0").intern());
			builder.append(key);
			builder.append(decodeString(0, '\uec6f', "", "", "\0\0\0\0").intern());
			// append(Object) uses each value node's toString, so nested literals render through
			// their own formatting.
			builder.append(entries.get(key));
			first = false;
		}
		return builder.append(decodeString(632523790, '\u4587', "", "", "\0\0\0\0").intern()).toString();
	}

	@Override
	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) return false;
		ObjectNode other = (ObjectNode) object;
		// Map equality means the same key set with equal value nodes for every key, regardless of
		// insertion order.
		return entries == null ? other.entries == null : entries.equals(other.entries);
	}

	@Override
	public final int hashCode() {
		if (entries == null) {
			return 0;
		}
		return entries.hashCode();
	}

	// Decodes an obfuscated string constant.
	private static String decodeString(int offset, char seed, String data, String key, String state) {
		char[] stateChars = (state != null ? state.toCharArray() : null);
		char[] keyChars = (key != null ? key.toCharArray() : null);
		char[] dataChars = (data != null ? data.toCharArray() : null);
		// Clones of key and state keep the per-character steps below from altering the arrays
		// built from the arguments.
		char[] keyCopy = keyChars.clone();
		char[] stateCopy = stateChars.clone();
		// The seed is XORed into the first key char and the offset is added to the third state
		// char before the loop, so calls with different seeds or offsets start from different
		// keystream states.
		keyCopy[0] = (char) (seed ^ keyCopy[0]);
		stateCopy[2] += (char) offset;
		int length = dataChars.length;
		char[] output = new char[length];
		for (int i = 0; i < length; i++) {
			StreamCipher.step(keyCopy, stateCopy, i);
			// Each output char is the data char XORed with the key char at (i+3)%4 after that
			// step, then with the three mask fields; the output length always equals the data
			// length.
			output[i] = (char) (int) (dataChars[i] ^ keyCopy[(i + 3) % 4] ^ maskLong ^ maskInt ^ maskChar);
		}
		return new String(output);
	}

	private static char maskChar = '\u99d9';
	private static int maskInt;
	private static long maskLong;
}
