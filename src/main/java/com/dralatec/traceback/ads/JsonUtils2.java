/*
 * Provides static helpers for org.json values: copying and merging objects, turning arrays and
 * objects into lists and maps, shortening long strings in place, building a fixed four-field
 * record, and testing strings or keys against arrays. mapJsonArray and toMap walk a container and
 * hand each element to a JsonItemReader or JsonValueReader callback. Truncation recurses:
 * truncateStrings and truncateArrayStrings pass every value to truncateValue, which either
 * descends into nested containers or returns the string to store. Keys, log texts and the
 * truncation suffix are built at run time by decodeText.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils2 {

    public static JSONObject copyJson(JSONObject sourceJson) {
        return copyJsonStrippingKey(sourceJson, false);
    }

    /**
     * Copies by writing the source out as text and parsing it back, so nested objects are new
     * instances and edits to the copy never reach the source. A null source or a parse failure
     * gives an empty object, not null; with stripKey the ParamKeys.decodedText050 key is removed
     * from the copy only.
     */
    public static JSONObject copyJsonStrippingKey(JSONObject sourceJson, boolean stripKey) {
        try {
            if (sourceJson == null) return new JSONObject();

            JSONObject copyJson = new JSONObject(new String(sourceJson.toString()));
            if (stripKey) copyJson.remove(ParamKeys.decodedText050);
            return copyJson;
        } catch (JSONException e) {}
        return new JSONObject();
    }

    public static JSONObject mergeJson(JSONObject targetJson, JSONObject json) {
        return mergeJsonInto(targetJson, json, false);
    }

    /**
     * Shallow merge: each top-level key of json overwrites the same key in targetJson, and nested
     * values are shared rather than copied. targetJson is changed and returned, and must be
     * non-null when json is non-null. A key whose put fails is logged and skipped so the rest
     * still merge; with a null json nothing happens, not even the strip.
     */
    public static JSONObject mergeJsonInto(JSONObject targetJson, JSONObject json, boolean stripKey) {
        if (json != null) {
            Iterator<String> jsonKeysIterator = json.keys();
            while (jsonKeysIterator.hasNext()) {
                String next = jsonKeysIterator.next();
                try {
                    targetJson.put(next, json.get(next));
                } catch (JSONException e) {
                    ErrorReporter.logErrorUnchecked(decodeText(5, 9, "", 142, false).intern(),
                            decodeText(5, 19, "", 148, false).intern(), e);
                }
            }
            if (stripKey) targetJson.remove(ParamKeys.decodedText050);
        }
        return targetJson;
    }

    public static <T> List<T> toList(JSONArray jsonArray) {
        return mapJsonArray(jsonArray, new JsonItemReader<T>() {
            @Override
            public T readItem(JSONArray json, int index) {
                //noinspection unchecked
                return (T) json.opt(index);
            }
        });
    }

    /**
     * A null array gives null, but an empty array gives an empty list. Items the reader returns as
     * null are skipped, so indexes shift: for [a, x, b] with x read as null the result is [a, b].
     */
    public static <T> List<T> mapJsonArray(JSONArray json, JsonItemReader<T> itemReader) {
        if (json == null) {
            return null;
        }

        List<T> list = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            T item = itemReader.readItem(json, i);
            if (item != null) list.add(item);
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    public static List<String> optStringList(JSONObject json, String key, List<String> defaultValue) {
        JSONArray subJson = json.optJSONArray(key);
        if (subJson == null) return defaultValue;
        return mapJsonArray(subJson, new OptItemReader());
    }

    @SuppressWarnings("unchecked")
    public static void truncateStrings(JSONObject object, int length) {
        try {
            JSONArray names = object.names();
            if (names == null) return;
            for (int i = 0; i < names.length(); i++) {
                String key = names.optString(i);
                Object value = object.opt(key);
                String truncated = truncateValue(value, length);
                if (truncated != null) {
                    // An empty string is put as null, which org.json's put treats as removing the
                    // key, so empty strings drop out of objects.
                    if (truncated.equals("")) truncated = null;
                    object.put(key, truncated);
                }
            }
        } catch (JSONException e) {
            ErrorReporter.logErrorUnchecked(decodeText(5, 9, "", 142, false).intern(),
                    decodeText(8, 21, "", 148, false).intern(), e);
        }
    }

    @SuppressWarnings("unchecked")
    private static void truncateArrayStrings(JSONArray array, int length) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            Object value = array.opt(i);
            String truncated = truncateValue(value, length);
            // Unlike in objects, an empty string stays in its array slot.
            if (truncated != null) array.put(i, truncated);
        }
    }

    /**
     * Returns the string to store for a String value, or null meaning leave the slot alone: after
     * recursing into a container, and for numbers, booleans and other types.
     */
    private static String truncateValue(Object value, int length) throws JSONException {
        if (value instanceof JSONObject) {
            JsonUtils2.truncateStrings((JSONObject) value, length);
            return null;
        } else if (value instanceof JSONArray) {
            JsonUtils2.truncateArrayStrings((JSONArray) value, length);
            return null;
        } else if (value instanceof String) {
            String text = (String) value;
            if (text.length() > length) {
                String truncated = text.substring(0, length) +
                        decodeText(10, 14, "", 133, true).intern();
                return truncated;
            } else {
                return text;
            }
        }
        return null;
    }

    public static Map<String, String> toStringMap(JSONObject json) {
        return toMap(json, new JsonUtils2.JsonValueReader<String>() {
            @Override
            public String readValue(JSONObject json, String key) {
                return json.optString(key, null);
            }
        });
    }

    public static <T> Map<String, T> toMap(JSONObject json, JsonValueReader<T> valueReader) {
        if (json != null) {
            Map<String, T> map = new HashMap<>();
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                map.put(key, valueReader.readValue(json, key));
            }
            return map;
        }
        return null;
    }

    /**
     * When objectId is negative all four values become -1 whatever the other arguments are, so
     * placement 7 with objectId -1 still stores -1. A failed put is logged and the partly filled
     * record is returned.
     */
    public static JSONObject buildRecordJson(int adPlacementId, int adCampaignId,
                                               long objectId, long pulls) {
        JSONObject record = new JSONObject();
        try {
            if (objectId > -1) {
                record.put(decodeText(1, 1, "", 169, false).intern(), adPlacementId);
                record.put(decodeText(1, 1, "", 170, false).intern(), adCampaignId);
                record.put(decodeText(1, 1, "", 165, false).intern(), objectId);
                record.put(decodeText(1, 1, "", 166, true).intern(), pulls);
            } else {
                record.put(decodeText(1, 1, "", 169, false).intern(), -1);
                record.put(decodeText(1, 1, "", 170, false).intern(), -1);
                record.put(decodeText(1, 1, "", 165, false).intern(), -1);
                record.put(decodeText(1, 1, "", 166, true).intern(), -1);
            }
        } catch (JSONException e) {
            ErrorReporter.logErrorUnchecked(decodeText(5, 9, "", 142, false).intern(),
                    decodeText(25, 29, "", 147, false).intern(), e);
        }
        return record;
    }

    /**
     * Each pattern must match the whole of str, as String.matches requires: "ab" fails on "abc"
     * but "ab.*" matches. Null input or an empty array gives false.
     */
    public static boolean matchesAny(String str, JSONArray patterns) {
        if (str != null && patterns != null) {
            for (int i = 0; i < patterns.length(); i++) {
                if (str.matches(patterns.optString(i))) return true;
            }
        }
        return false;
    }

    public static String findFirstKey(JSONObject json, JSONArray keys) {
        if (json != null && keys != null) {
            for (int i = 0; i < keys.length(); i++) {
                String key = keys.optString(i);
                if (json.has(key)) return key;
            }
        }
        return null;
    }


    public interface JsonValueReader<T> {
        T readValue(JSONObject json, String key);
    }

    /**
     * A null return from readItem drops that index from mapJsonArray's result.
     */
    public interface JsonItemReader<T> {
        T readItem(JSONArray json, int index);
    }
    private static int charKey = 49;

    // Decodes an obfuscated string: offsets each char, rotates left by shift, optionally reverses
    private static String decodeText(int shift, int len, String str, int charOffset, boolean unshift) {
        char[] data = str != null ? str.toCharArray() : null;
        char[] chars = new char[len];
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (data[i] + charOffset);
            chars[i] -= charKey;
        }
        // Rotates left: with len 5 and shift 2, abcde becomes cdeab; when unshift is set the
        // rotated text is then reversed, giving baedc.
        if (shift > 0) {
            char[] swap = new char[len];
            System.arraycopy(chars, 0, swap, 0, chars.length);
            System.arraycopy(swap, 0, chars, chars.length - shift, shift);
            System.arraycopy(swap, shift, chars, 0, chars.length - shift);
        }
        if (unshift) {
            char[] swap = new char[len];
            for (int i = 0; i < chars.length; i++)
                swap[i] = chars[chars.length - i - 1];
            return new String(swap);
        }
        return new String(chars);
    }
}
