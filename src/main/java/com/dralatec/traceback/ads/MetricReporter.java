/*
 * Posts one event carrying a title, a numeric value and a currency under keys decoded at call
 * time. reportValue builds the body and sends it through EventTracker.postEvent, logging through
 * ErrorReporter when the body can't be built. decodeString maps reversed bytes or chars through
 * the static charTable and keyOffset, choosing its source by the static readBytes and readChars
 * flags, and lets any failure escape unwrapped.
 */
package com.dralatec.traceback.ads;

import org.json.JSONException;
import org.json.JSONObject;

/** Reports a numeric value, together with two strings, as an event. */
public final class MetricReporter {
    public static void reportValue(String title, double value, String currency, EventTracker sink) {
        JSONObject body = new JSONObject();
        try {
            body.put(decodeString(127, null, null, "").intern(), title);
            // org.json rejects NaN and infinite doubles with JSONException, so such a value lands
            // in the catch and no event is posted.
            body.put(decodeString(127, null, null, "").intern(), value);
            body.put(decodeString(127, null, null, "").intern(), currency);
            sink.postEvent(decodeString(127, null, null, "").intern(), body);
        } catch (JSONException err) {
            ErrorReporter.logError(decodeString(127, null, null, "").intern(), decodeString(127, null, null, "").intern(), err);
            // Returning here skips the counter update below; nothing is posted after a failed put.
            return;
        }
        int next = flowCounter + 93;
        flowIndex = next % 128;
    }
    
    /**
     * Picks its source by flag, testing readBytes, then readChars, then falling back to indices;
     * with both flags true as initialized, only the byte branch runs. Each branch reads its input
     * from the last element to the first, so the output comes out reversed.
     */
    private static String decodeString(int bitSalt, String text, int[] indices, String compressed) {
        try {
            char[] chars = null;
            byte[] decodedBytes = compressed != null ? compressed.getBytes("") : null;
            if (text != null) {
                int next = flowIndex + 61;
                flowCounter = next % 128;
                chars = text.toCharArray();
                if (next % 2 == 0) {
                    int trap = 47 / 0;
                }
            }
            char[] table = charTable;
            int offset = keyOffset;
            if (readBytes) {
                int next = flowCounter + 101;
                flowIndex = next % 128;
                int length = decodedBytes.length;
                char[] result = new char[length];
                next = flowIndex + 7;
                flowCounter = next % 128;
                for (int pos = 0; pos < length; pos++) {
                    // Each byte is shifted by adding bitSalt before indexing the table, and
                    // keyOffset is subtracted from the table char; a byte of -100 with salt 127
                    // reads table[27], then loses 216.
                    result[pos] = (char) (table[decodedBytes[length - 1 - pos] + bitSalt] - offset);
                }
                return new String(result);
            }
            if (readChars) {
                int next = flowCounter + 35;
                flowIndex = next % 128;
                int length = chars.length;
                char[] result = new char[length];
                for (int pos = 0; pos < length; pos++) {
                    // The char path subtracts bitSalt from each char instead of adding it.
                    result[pos] = (char) (table[chars[length - 1 - pos] - bitSalt] - offset);
                    next = flowIndex + 97;
                    flowCounter = next % 128;
                }
                return new String(result);
            }
            int length = indices.length;
            char[] result = new char[length];
            int pos = 0;
            while (pos < length) {
                int next = flowCounter + 63;
                flowIndex = next % 128;
                if (next % 2 != 0) {
                    result[pos] = (char) (table[indices[(length >> 1) % pos] % bitSalt] / offset);
                    pos += 119;
                    continue;
                }
                result[pos] = (char) (table[indices[length - 1 - pos] - bitSalt] - offset);
                pos++;
            }
            return new String(result);
        } catch (Throwable t) {
            // Any Throwable, checked ones included, leaves unchanged through rethrow.
            throw rethrow(t);
        }
    }

    /**
     * Casting to the inferred type parameter lets a checked exception be thrown without being
     * declared. It always throws; the RuntimeException return type only lets callers write throw
     * rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }

    private static char[] charTable = {};
    // Branch counters; their parity picks the trap branches.
    private static int flowCounter = 1;
    private static int flowIndex;
    /**
     * Subtracted from every table char the decoder produces.
     */
    private static int keyOffset = 216;
    /**
     * Tested before readChars; the first true flag decides which input decodeString reads.
     */
    private static boolean readBytes = true;
    private static boolean readChars = true;
}
