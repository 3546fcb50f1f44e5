/*
 * Forwards events to an EventTracker after letting each registered JsonHandler merge extra fields
 * into the event's JSON. recordEventDetailed drops repeats by a key built from two of its
 * arguments unless sending is forced. It then samples the event at a configured rate before
 * building, augmenting and posting it. dispatch instead moves three keys out of the payload into a
 * second object that goes to sendEvent alongside it. Event names and log text are rebuilt at
 * runtime from a static table that the class initializer fills.
 */
package com.dralatec.traceback.ads;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class EventDispatcher {
    /**
     * Keys already recorded, guarded by the set's own monitor and never cleared, so a key normally
     * goes out once per dispatcher.
     */
    private Set<String> sentKeys = new HashSet<String>();
    private Set<JsonHandler> handlers = new HashSet<JsonHandler>();
    private EventTracker sink;
    private static byte[] byteTable;
    private static int offsetBase;
    private static int keyMask;
    private static short[] shortTable;
    private static int keyBase;

    public EventDispatcher(EventTracker eventTracker) {
        this.sink = eventTracker;
    }

    final void dispatch(String str, JSONObject jSONObject) {
        notifyHandlers(str, jSONObject);
        JSONObject jSONObject2 = new JSONObject();
        try {
            // remove takes each key out of the payload, so the sink receives it only in the second
            // object; a key that is absent yields null, and put with null leaves it absent.
            jSONObject2.put(ParamKeys.decodedText023, jSONObject.remove(ParamKeys.decodedText023));
            jSONObject2.put(ParamKeys.decodedText024, jSONObject.remove(ParamKeys.decodedText024));
            jSONObject2.put(ParamKeys.decodedText025, jSONObject.remove(ParamKeys.decodedText025));
        } catch (JSONException unused) {
        }
        this.sink.sendEvent(str, jSONObject, jSONObject2);
    }

    private void notifyHandlers(String str, JSONObject jSONObject) {
        // Iterating a snapshot means a handler added while the loop runs is not called for this
        // event.
        Iterator it = new HashSet(this.handlers).iterator();
        while (it.hasNext()) {
            JSONObject handle = ((JsonHandler) it.next()).handle(str, jSONObject);
            if (handle != null) {
                // Results are merged into the same object, so later handlers see earlier
                // additions; the order between handlers follows HashSet iteration and is not
                // fixed.
                JsonUtils2.mergeJson(jSONObject, handle);
            }
        }
    }

    public final void recordEvent(String str, String str2, String str3, String str4) {
        recordEventDetailed(str, str2, str3, str4, null, false);
    }

    public final void recordEventDetailed(String str, String str2, String str3, String str4, JSONObject jSONObject, boolean z) {
        synchronized (this.sentKeys) {
            String str5 = "" + str3 + decodeString((byte) -32, (short) 2, -1782836099, -99, 2068402069).intern() + str2;
            // A repeat is skipped only when neither z nor the config's force-send flag is set;
            // when forced, add on an existing key changes nothing.
            if (this.sentKeys.contains(str5) && !z && !ServiceLocator.getConfig().isForceSend()) {
                return;
            }
            this.sentKeys.add(str5);
        }
        // Math.random()*100 lies in [0,100), so full sampling always passes, a rate of 25 passes
        // about one call in four, and 0 passes none; the key was already stored, so a dropped
        // event is not retried.
        if (Math.random() * 100.0 < (!ServiceLocator.getConfig().isFullSampling() ? ServiceLocator.getConfig().getSampleRate() : 100.0)) {
            JSONObject buildEvent = EventTracker.buildEvent(str, str2, str3, str4, jSONObject);
            String intern = decodeString((byte) -124, (short) -66, -1782836098, -99, 2068402127).intern();
            // Handlers see the built event before it is posted under the same name.
            notifyHandlers(intern, buildEvent);
            this.sink.postEvent(intern, buildEvent);
            return;
        }
        ErrorReporter.logDebugQuiet(decodeString((byte) 53, (short) 47, -1782836090, -99, 2068402080).intern(), decodeString((byte) -63, (short) -91, -1782836079, -99, 2068402079).intern());
    }

    public final void addHandler(JsonHandler jsonHandler) {
        this.handlers.add(jsonHandler);
    }

    // Rebuilds an encoded string from the lookup table; each next char is the previous one plus a table delta.
    private static String decodeString(byte xorKey, short shift, int indexOffset, int length, int startOffset) {
        StringBuilder sb = new StringBuilder();
        // With the callers' length of -99, this gives -1, which makes the real length come from
        // the table entry at indexOffset.
        int i = length + offsetBase;
        boolean lengthFromTable = i == -1;
        if (lengthFromTable) {
            if (byteTable == null) {
                i = (short) (shortTable[keyBase + indexOffset] + offsetBase);
            } else {
                i = (byte) (byteTable[keyBase + indexOffset] + offsetBase);
            }
        }
        if (i > 0) {
            // Start at the last delta for this string and walk down the table one entry per
            // character.
            int i2 = indexOffset + i - 2 + keyBase + (lengthFromTable ? 1 : 0);
            char c = (char) (startOffset + keyMask);
            sb.append(c);
            for (int j = 1; j < i; j++) {
                if (byteTable != null) {
                    // Each delta is shifted, XORed with the key, then added to the previous
                    // character.
                    c += (byte) (byteTable[i2] + shift) ^ xorKey;
                } else {
                    c += (short) (shortTable[i2] + shift) ^ xorKey;
                }
                i2--;
                sb.append(c);
            }
        }
        return sb.toString();
    }

    static {
        // Only byteTable is set and shortTable stays null, so decodeString always takes its byte
        // branches.
        byte[] bArr = {-97, -90, -55, -69, -58, -53, -60, -83, -70, -87, 9, 5, -108, 13, -8, -69, 4, 13, -85, -43, -49, -108, -105, 33, -113, 42, -115, 38, -112, -16, -57, 28, 46, -117, -20, -56, -25, -45, 38, -107, 31, -32, -115, 39, -56, 34, 35, -119, 43, -33, -54, 29, -105, 28, 39, 34, -119, -104, -16, -45, -109, 31, 31, -114, 43, -102, -116, 38, 63};
        byteTable = bArr;
        shortTable = null;
        offsetBase = 98;
        keyBase = 1782836099;
        keyMask = -2068402011;
    }
}
