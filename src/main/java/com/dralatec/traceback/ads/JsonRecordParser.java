/*
 * Turns one JSON record into a ReportData. parse can first narrow the record to the configured
 * keys, then flattens nested objects into index-aligned key and value lists and translates both
 * through lookup dictionaries taken from the TracebackConfig. It then fills name, message, source
 * and timestamp from top-level fields of the unfiltered record. The static initializer runs
 * initDecoder before any instance exists, and decode builds the path separator and the source
 * field name from that static state.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonRecordParser {
    // decoder state: which input form is read and the table the codes point into
    private static boolean useBytes;
    private static boolean useChars;
    private static int charShift;
    private static char[] charTable;
    private static final String parentKey;
    private static final String labelKey;
    private static final String timeKey;
    /**
     * Read only by filterKeys, so it matters only in SECONDARY mode.
     */
    private ArrayList<String> keyPaths;
    private Mode mode;
    /**
     * mainDict translates flattened key paths, valueDict translates leaf values and the source
     * field, and nameDict translates the parent key value.
     */
    private JSONObject mainDict;
    private JSONObject nameDict;
    private JSONObject valueDict;

    static {
        initDecoder();
        parentKey = ReportKeys.PARENT_KEY;
        labelKey = ReportKeys.LABEL_KEY;
        timeKey = ReportKeys.TIME_KEY;
    }

    public JsonRecordParser(TracebackConfig config) {
        this.keyPaths = config.getNames();
        this.mode = config.getMode();
        this.mainDict = config.getPrimaryJson();
        this.nameDict = config.getSecondaryJson();
        this.valueDict = config.getTertiaryJson();
    }

    public final ReportData parse(JSONObject data) {
        ReportData result = new ReportData();
        ArrayList<String> names = new ArrayList<String>();
        ArrayList<String> vals = new ArrayList<String>();
        JSONObject source;
        // Only SECONDARY filters the record; every other mode flattens the whole record.
        switch (mode) {
            case SECONDARY:
                source = filterKeys(data);
                break;
            default:
                source = data;
                break;
        }
        // flatten appends a key and its value together, so the two lists share indexes and the
        // mapped lists still pair up in KeyValueList.
        flatten(source, null, names, vals);
        ArrayList<String> mappedNames = mapValues(names, mainDict);
        ArrayList<String> mappedVals = mapValues(vals, valueDict);
        result.items = new KeyValueList(mappedNames, mappedVals);

        String apiKeyName = data.optString(parentKey);
        String mappedName = nameDict.optString(apiKeyName);
        // A lookup wins only when the dictionary holds a non-null, non-empty entry: parent "a"
        // with nameDict {"a":"Alpha"} gives "Alpha", while a missing entry keeps "a".
        if (!TextUtils.isEmpty(mappedName) && !nameDict.isNull(apiKeyName)) {
            apiKeyName = mappedName;
        }
        result.name = apiKeyName;
        result.message = data.optString(labelKey);

        // The field name comes from decode rather than a literal, and its value is translated
        // through valueDict the same way as the name.
        String sourceKey = data.optString(decode(127, null, null, "").intern());
        String srcLabel = valueDict.optString(sourceKey);
        if (!TextUtils.isEmpty(srcLabel) && !valueDict.isNull(sourceKey)) {
            sourceKey = srcLabel;
        }
        result.source = sourceKey;
        // optLong gives 0 when the field is missing or not numeric.
        result.timestamp = data.optLong(timeKey);
        return result;
    }

    // keeps only the configured keys of the record
    private JSONObject filterKeys(JSONObject data) {
        JSONObject filtered = new JSONObject();
        Iterator<String> it = keyPaths.iterator();
        while (it.hasNext()) {
            String k = it.next();
            try {
                // Keys absent from the record are skipped, since opt returns null and putOpt
                // ignores null values; a JSONException drops only that key.
                filtered.putOpt(k, data.opt(k));
            } catch (JSONException ignored) {
            }
        }
        return filtered;
    }

    private static void flatten(JSONObject obj, String prefix, ArrayList<String> keys, ArrayList<String> values) {
        Iterator<String> it = obj.keys();
        while (it.hasNext()) {
            String k = it.next();
            Object v = obj.opt(k);
            if (v instanceof JSONObject) {
                // Each nesting level joins the prefix, the decoded separator and the key, so
                // {"a":{"b":1}} yields one key "a", separator, "b" with value "1".
                String path = TextUtils.isEmpty(prefix) ? k : prefix + decode(127, null, null, "").intern() + k;
                flatten(obj.optJSONObject(k), path, keys, values);
            } else {
                // Anything that is not a JSONObject, including arrays and JSONObject.NULL, becomes
                // a leaf through its string form.
                String val = String.valueOf(obj.opt(k));
                String fullKey = prefix;
                if (!TextUtils.isEmpty(fullKey)) {
                    fullKey = prefix + decode(127, null, null, "").intern() + k;
                } else {
                    fullKey = k;
                }
                keys.add(fullKey);
                values.add(val);
            }
        }
    }

    private static ArrayList<String> mapValues(ArrayList<String> names, JSONObject dict) {
        ArrayList<String> mapped = new ArrayList<String>();
        for (String name : names) {
            // Empty names, and names whose entry is missing or null, pass through unchanged; any
            // other entry is converted to text by optString.
            if (!TextUtils.isEmpty(name) && !dict.isNull(name)) {
                mapped.add(dict.optString(name));
            } else {
                mapped.add(name);
            }
        }
        return mapped;
    }

    // decodes a string stored in reverse order as offsets into the character table
    private static String decode(int offset, String chars, int[] codes, String bytesText) {
        // Any failure, including the checked exception from getBytes, goes through rethrow
        // unchanged.
        try {
            byte[] bytes = bytesText != null ? bytesText.getBytes("ISO-8859-1") : null;
            char[] charArray = chars != null ? chars.toCharArray() : null;
            char[] table = charTable;
            int shift = charShift;
            // The branch is picked by the static flags, not by which arguments are non-null. While
            // useBytes is set, only bytesText is read and the offset is added; the other branches
            // subtract it. Output position i takes input position length-1-i.
            if (!useBytes) {
                if (useChars) {
                    int length = charArray.length;
                    char[] out = new char[length];
                    for (int i = 0; i < length; i++) {
                        out[i] = (char) (table[charArray[length - 1 - i] - offset] - shift);
                    }
                    return new String(out);
                }
                int length = codes.length;
                char[] out = new char[length];
                for (int i = 0; i < length; i++) {
                    out[i] = (char) (table[codes[length - 1 - i] - offset] - shift);
                }
                return new String(out);
            }
            int length = bytes.length;
            char[] out = new char[length];
            for (int i = 0; i < length; i++) {
                // Java bytes are signed, so values above 127 are negative before the offset is
                // added.
                out[i] = (char) (table[bytes[length - 1 - i] + offset] - shift);
            }
            return new String(out);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Package-private, so it can be called again to reset the decoder state.
     */
    static void initDecoder() {
        charShift = 30;
        useChars = true;
        useBytes = true;
        charTable = new char[]{};
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
