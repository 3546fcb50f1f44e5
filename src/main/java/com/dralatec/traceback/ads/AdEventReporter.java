/*
 * Turns a caller's ad snapshot into a tracker payload and hands it to AdEventTracker, with each
 * public send method using its own callback. Every send method first runs buildPayload.
 * buildPayload keeps or derives an ad id and adds the event name, a decoded library name, the ad
 * type and one decoded key set to true. It then folds these into the snapshot. decodeString
 * rebuilds those constant strings at call time from key arrays and the static masks. The static
 * counters are shared by every instance and call, and each update is taken modulo 128, which keeps
 * them in 0..127.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import com.dralatec.traceback.Advertising;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Forwards ad payloads to the tracker, enriched with an ad id, event name and ad type.
 */
public final class AdEventReporter {
    // Branch counters; their parity picks the trap branches.
    private static int flowCounter = 1;
    /**
     * Static masks that, together with intMask and charMask, are XORed into every char
     * decodeString produces.
     */
    private static long longMask;
    private static int intMask;
    private static int flowIndex;
    private static char charMask = '\u3ceb';

    /**
     * Receives every payload; it is not checked for null, so a null sink throws
     * NullPointerException on the first send.
     */
    private final AdEventTracker sink;

    public AdEventReporter(AdEventTracker sink) {
        this.sink = sink;
    }

    public final void sendOnline(String title, Advertising.AdType type, JSONObject snapshot) {
        int next = flowCounter + 73;
        flowIndex = next % 128;
        // Reports the payload as shown; the other send methods follow the same build-then-dispatch
        // pattern with a different callback.
        sink.onAdShown(buildPayload(title, type, snapshot));
        next = flowCounter + 5;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
    }

    public final void sendOffline(String title, Advertising.AdType type, JSONObject snapshot) {
        int next = flowCounter + 9;
        flowIndex = next % 128;
        sink.onAdImpressionCounted(buildPayload(title, type, snapshot));
        if (next % 2 != 0) {
            ((AdEventReporter) null).superHashCode();
        }
        next = flowIndex + 7;
        flowCounter = next % 128;
    }

    public final void sendFailed(String title, Advertising.AdType type, JSONObject snapshot) {
        int next = flowCounter + 39;
        flowIndex = next % 128;
        sink.onAdFailed(buildPayload(title, type, snapshot));
        if (next % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        next = flowIndex + 119;
        flowCounter = next % 128;
    }

    public final void sendLater(String title, Advertising.AdType type, JSONObject snapshot) {
        int next = flowIndex + 21;
        flowCounter = next % 128;
        sink.onAdCompleted(buildPayload(title, type, snapshot));
        next = flowIndex + 99;
        flowCounter = next % 128;
    }

    private static JSONObject buildPayload(String title, Advertising.AdType type, JSONObject snapshot) {
        JSONObject libMeta = new JSONObject();
        // The snapshot must not be null. An ad id already in it is kept; when missing or empty,
        // the hex hash of title and type joined as a string is used, so equal inputs get the same
        // id, e.g. a hash of -1 becomes "ffffffff".
        String eventId = snapshot.optString(ParamKeys.adId);
        if (TextUtils.isEmpty(eventId)) {
            eventId = Integer.toHexString((title + type).hashCode());
            int next = flowCounter + 83;
            flowIndex = next % 128;
        }
        try {
            libMeta.put(ParamKeys.adId, eventId);
            libMeta.put(ParamKeys.eventName, title);
            libMeta.put(ParamKeys.sdkName, decodeString(1476519006, '\0', "", "", "\0\0\0\0").intern());
            libMeta.put(ParamKeys.adType, type.getValue());
            libMeta.put(decodeString(0, '\u1000', "", "", "\0\0\0\0").intern(), true);
        } catch (JSONException err) {
            // Ignored; whatever was added is still merged below.
        }

        // The payload is built from what JsonUtils2.copyJson returns for the snapshot, minus
        // ParamKeys.removedField, with the library fields merged in afterwards.
        JSONObject merged = JsonUtils2.copyJson(snapshot);
        merged.remove(ParamKeys.removedField);
        JsonUtils2.mergeJson(merged, libMeta);
        return merged;
    }

    /**
     * Rebuilds a string by cloning the two key arrays, tweaking one char in each with prefix and
     * bitSalt, then stepping a key stream once per input char and XORing it with that char.
     */
    private static String decodeString(int bitSalt, char prefix, String text, String keyA, String keyB) {
        int next = flowIndex + 115;
        flowCounter = next % 128;
        char[] encodedMask = null;
        if (keyB != null) {
            next = flowCounter + 47;
            flowIndex = next % 128;
            encodedMask = keyB.toCharArray();
        }
        char[] maskUnit = null;
        if (keyA != null) {
            next = flowIndex + 11;
            flowCounter = next % 128;
            maskUnit = keyA.toCharArray();
            if (next % 2 == 0) {
                int trap = 18 / 0;
            }
        }
        char[] suffixSeed = (text != null ? text.toCharArray() : null);

        // keyB needs at least three chars because redactionSalt[2] is always adjusted, and keyA
        // needs four whenever text is not empty because the loop reads decodeMask[(i + 3) % 4].
        char[] decodeMask = maskUnit.clone();
        char[] redactionSalt = encodedMask.clone();
        decodeMask[0] = (char) (decodeMask[0] ^ prefix);
        redactionSalt[2] = (char) (redactionSalt[2] + bitSalt);

        int total = suffixSeed.length;
        char[] output = new char[total];
        for (int i = 0; i < total; i++) {
            KeyStream.step(decodeMask, redactionSalt, i);
            // KeyStream.step gets both arrays and the position, so each char's mask depends on i;
            // the output always has exactly as many chars as text.
            output[i] = (char) (suffixSeed[i] ^ decodeMask[(i + 3) % 4] ^ longMask ^ intMask ^ charMask);
        }
        return new String(output);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
