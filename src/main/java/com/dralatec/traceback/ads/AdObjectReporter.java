/*
 * Reports ad events that come with a source object rather than a JSON snapshot, deriving the ad id
 * from the object's hash. buildObjectPayload fills the ad id, ad type and a decoded event name.
 * buildAdPayload extends that with the label as advertiser id and the package-name id type. Each
 * public method passes one or two such payloads to AdEventTracker callbacks. decodeString unpacks
 * constant strings with the static decodeKey and CharScrambler, and the static counters are shared
 * by all instances and wrapped modulo 128.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.Advertising;

import org.json.JSONException;
import org.json.JSONObject;

/** Converts ad callbacks into metadata maps with ad type info. */
public final class AdObjectReporter {
    private final AdEventTracker sink;

    public AdObjectReporter(AdEventTracker sink) {
        this.sink = sink;
    }

    public final void reportObjectEvent(Object source, Advertising.AdType type, String label) {
        int next = flowCounter + 59;
        flowIndex = next % 128;
        // One call yields two events: the bare object payload as shown, then the payload with
        // advertiser fields as loaded; each is built separately, so the two are distinct objects.
        sink.onAdShown(buildObjectPayload(source, type));
        sink.onAdLoaded(buildAdPayload(source, type, label));
        if (next % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        next = flowCounter + 79;
        flowIndex = next % 128;
    }

    public final void reportObjectFailure(Object source, Advertising.AdType type, String label) {
        int next = flowIndex + 107;
        flowCounter = next % 128;
        // Failures are sent through onAdImpressionCounted with the full payload; only source, type
        // and label feed it, with no error detail.
        sink.onAdImpressionCounted(buildAdPayload(source, type, label));
        if (next % 2 == 0) {
            int trap = 19 / 0;
        }
    }

    public final void reportObjectSuccess(Object source, Advertising.AdType type, String label) {
        int next = flowIndex + 55;
        flowCounter = next % 128;
        sink.onAdCompleted(buildAdPayload(source, type, label));
        next = flowIndex + 23;
        flowCounter = next % 128;
    }

    private static JSONObject buildObjectPayload(Object source, Advertising.AdType type) {
        JSONObject solidData = new JSONObject();
        try {
            // The id is the hex form of source.hashCode(), so source must not be null; an object
            // whose hashCode is 255 yields "ff".
            solidData.put(ParamKeys.adId, Integer.toHexString(source.hashCode()));
            if (type == null) {
                int next = flowCounter + 63;
                flowIndex = next % 128;
            }
            // With a null type, org.json's put with a null value removes the key, so the payload
            // simply has no ad type entry.
            solidData.put(ParamKeys.adType, type != null ? type.getValue() : null);
            solidData.put(ParamKeys.eventName, decodeString("").intern());
        } catch (JSONException err) {
            ErrorReporter.logError(decodeString("").intern(), decodeString("").intern(), err);
            // On a JSON error the partly filled object is still returned, so callers always get a
            // non-null payload.
            return solidData;
        }
        int next = flowCounter + 69;
        flowIndex = next % 128;

        return solidData;
    }

    private static JSONObject buildAdPayload(Object source, Advertising.AdType type, String label) {
        int next = flowIndex + 39;
        flowCounter = next % 128;
        JSONObject base = buildObjectPayload(source, type);
        try {
            // A null label likewise leaves advertiserId out rather than storing a null.
            base.put(ParamKeys.advertiserId, label);
            base.put(ParamKeys.advertiserIdType, Advertising.AdvertiserIdType.PACKAGE_NAME.getValue());
            if (next % 2 == 0) {
                int trap = 96 / 0;
            }
        } catch (JSONException err) {
            ErrorReporter.logError(decodeString("").intern(), decodeString("").intern(), err);
        }
        next = flowCounter + 33;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            ((AdObjectReporter) null).superHashCode();
        }

        return base;
    }

    /**
     * Scrambles the chars with decodeKey, then unmasks each char from index 4 on by XOR with one
     * of the first four chars and (i - 4) * decodeKey, cut to 16 bits; for i = 6 that is
     * processed[2] and 2 * decodeKey. The first four chars serve as key and are dropped, so the
     * scrambled array needs at least four or the String constructor gets a negative count.
     */
    private static String decodeString(String s) {
        int next = flowCounter + 35;
        flowIndex = next % 128;
        char[] chars = null;
        if (s != null) {
            next = flowIndex + 23;
            flowCounter = next % 128;
            chars = s.toCharArray();
            if (next % 2 == 0) {
                int trap = 22 / 0;
            }
        }
        char[] processed = CharScrambler.scramble(decodeKey, chars);
        next = flowCounter + 23;
        flowIndex = next % 128;

        for (int i = 4; i < processed.length; i++) {
            processed[i] = (char) (processed[i] ^ processed[i % 4] ^ (i - 4) * decodeKey);
        }

        return new String(processed, 4, processed.length - 4);
    }

    private int superHashCode() {
        return super.hashCode();
    }

    // Branch counters; their parity picks the trap branches.
    private static int flowIndex;
    /**
     * Shared key for CharScrambler and for the per-position mask in decodeString.
     */
    private static long decodeKey = 5630280022138197512L;
    private static int flowCounter = 1;
}
