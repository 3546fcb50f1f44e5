/*
 * Pairs a JSON payload with a string identifier and serializes both into a new JSON object under
 * two keys produced by decode. The one-argument constructor generates a random UUID as the
 * identifier. decode rebuilds strings from a character table by running up to four optional steps
 * in a fixed order: a bit-driven restore, a rotation, a reversal and a subtraction.
 */
package com.dralatec.traceback.ads;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayloadEnvelope {
    private static char[] encodedChars = {};
    private JSONObject payload;
    private String id;

    PayloadEnvelope(JSONObject payload) {
        // A fresh random UUID gives each envelope its own identifier unless the caller supplies
        // one.
        this(payload, UUID.randomUUID().toString());
    }

    PayloadEnvelope(JSONObject payload, String id) {
        this.payload = payload;
        this.id = id;
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put(decode("", new int[]{}, true).intern(), payload);
        jSONObject.put(decode("", new int[]{}, true).intern(), this.id);
        return jSONObject;
    }

    public final JSONObject getPayload() {
        return payload;
    }

    public final String getId() {
        return id;
    }

    // Decodes a slice of the encoded character table: optional bit restore,
    // rotation, reversal and shift, as selected by the parameters.
    private static String decode(String bitMask, int[] params, boolean reverse) {
        try {
            byte[] bits = bitMask != null ? bitMask.getBytes("") : null;
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = new char[length];
            System.arraycopy(encodedChars, start, chars, 0, length);
            char[] decoded;
            if (bits != null) {
                decoded = new char[length];
                char previous = '\0';
                for (int i = 0; i < length; i++) {
                    if (bits[i] == 1) {
                        // Each output char is twice the table char, plus one when its bit is 1,
                        // minus the previous output; for example, table chars 5 and 7 with bits 1
                        // and 0 give 11 and then 14 - 11 = 3.
                        decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                    } else {
                        decoded[i] = (char) ((chars[i] << 1) - previous);
                    }
                    previous = decoded[i];
                }
            } else {
                decoded = chars;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                // The first rotation chars move to the end: "abcde" with rotation 2 becomes
                // "cdeab".
                int split = length - rotation;
                System.arraycopy(copy, 0, decoded, split, rotation);
                System.arraycopy(copy, rotation, decoded, 0, split);
            }
            char[] result;
            if (reverse) {
                result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = decoded[length - i - 1];
                }
            } else {
                result = decoded;
            }
            // Applied after the reversal, so each char in the final order is lowered by params[2].
            if (shift > 0) {
                for (int i = 0; i < length; i++) {
                    result[i] -= params[2];
                }
            }
            return new String(result);
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so writing throw here only ends the method without a
            // return value; the original throwable keeps its type.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is not checked at runtime, so checked exceptions pass
        // through without a throws clause.
        throw (T) thrown;
    }
}
