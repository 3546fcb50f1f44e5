/*
 * Reads a JSON configuration into an id, a list of item strings with a validity flag, a mode, an
 * optional list of names and three nested JSON objects. The constructor drives everything:
 * parseItems fills id, items and valid, the mode string picks Mode.SECONDARY or Mode.PRIMARY,
 * collectNames runs only for SECONDARY, and three blocks copy child objects out of one shared
 * parent key. Every JSON key is produced at run time by the private decode routine. The getters
 * return the stored references, and the static counters they update are shared by all instances.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TracebackConfig {
    /**
     * Filled only in SECONDARY mode; otherwise it stays the empty list created in the constructor.
     */
    private ArrayList<String> names;
    private static int counter;
    private static char[] table;
    /**
     * Multiplier that decode mixes, scaled by position, into every character it produces.
     */
    private static long seedValue;
    private String id;
    /**
     * True only when parseItems finds both keys, a non-empty id and an item array with at least
     * one entry.
     */
    private boolean valid;
    private ArrayList<String> items;
    private Mode mode;
    /**
     * Start as empty objects so each getter has an object to return when the parent or child key
     * is missing from the input.
     */
    private JSONObject primaryJson;
    private JSONObject secondaryJson;
    private JSONObject tertiaryJson;
    private static int savedCounter;
    public TracebackConfig(JSONObject json) {
        // Collections and objects are created before any parsing, so every early return in
        // parseItems still leaves them non-null.
        names = new ArrayList<>();
        items = new ArrayList<>();
        primaryJson = new JSONObject();
        secondaryJson = new JSONObject();
        tertiaryJson = new JSONObject();
        parseItems(json);
        String modeString = json.optString(decode('\u0726', 15, 4).intern());
        int modeIndex;
        int hashCode = modeString.hashCode();
        // The hash comparison is a quick filter; each constant string is compared with equals only
        // after its matching hash has been seen.
        if (hashCode != 96673) {
            if (hashCode == 3529469 && modeString.equals(decode('\0', 19, 4).intern())) {
                modeIndex = 0;
            } else {
                modeIndex = -1;
            }
        } else if (modeString.equals(decode('\u97e6', 23, 3).intern())) {
            modeIndex = 1;
        } else {
            modeIndex = -1;
        }
        // Only modeIndex 0 selects SECONDARY; index 1 and the no-match value -1 both fall to
        // PRIMARY, so any unrecognised mode string gives PRIMARY.
        if (modeIndex != 0) {
            mode = Mode.PRIMARY;
        } else {
            mode = Mode.SECONDARY;
            collectNames(json);
        }
        // Each of the three blocks checks the same parent key, then a different child key inside
        // it; when either is null the default empty object is kept. When the parent is present and
        // non-null it must be a JSON object, because s is dereferenced directly.
        if (!json.isNull(decode('\0', 32, 7).intern())) {
            JSONObject s = json.optJSONObject(decode('\0', 32, 7).intern());
            String b = decode('\u84a7', 39, 10).intern();
            if (!s.isNull(b)) {
                // optJSONObject yields null when the child is not an object, so this field, and
                // its getter, can then be null.
                primaryJson = json.optJSONObject(decode('\0', 32, 7).intern())
                        .optJSONObject(decode('\u84a7', 39, 10).intern());
            }
        }
        if (!json.isNull(decode('\0', 32, 7).intern())) {
            JSONObject s = json.optJSONObject(decode('\0', 32, 7).intern());
            String b = decode('\0', 49, 5).intern();
            if (!s.isNull(b)) {
                secondaryJson = json.optJSONObject(decode('\0', 32, 7).intern())
                        .optJSONObject(decode('\0', 49, 5).intern());
            }
        }
        if (!json.isNull(decode('\0', 32, 7).intern())) {
            JSONObject s = json.optJSONObject(decode('\0', 32, 7).intern());
            String b = decode('\0', 54, 6).intern();
            if (!s.isNull(b)) {
                tertiaryJson = json.optJSONObject(decode('\0', 32, 7).intern())
                        .optJSONObject(decode('\0', 54, 6).intern());
            }
        }
    }

    private void parseItems(JSONObject jSONObject) {
        int i = savedCounter + 125;
        counter = i % 128;
        int i1 = i % 2;
        // Both the item array key and the id key must be present and non-null; otherwise valid is
        // set false and items keeps its earlier empty list.
        if (!jSONObject.isNull(decode('\uace2', 0, 6).intern())
                && !jSONObject.isNull(decode('\ub6bf', 6, 9).intern())) {
            id = jSONObject.optString(decode('\ub6bf', 6, 9).intern());
            JSONArray jSONArray = jSONObject.optJSONArray(decode('\uace2', 0, 6).intern());
            // An empty id, or an array with no entries, also marks the config invalid without
            // touching items.
            if (!TextUtils.isEmpty(id)) {
                int i4 = (counter + 73) % 128;
                savedCounter = i4;
                if (i4 % 2 != 0) {
                    int length = jSONArray.length();
                    int trap = 83 / 0;
                    if (length == 0) {
                        valid = false;
                        return;
                    }
                } else if (jSONArray.length() == 0) {
                    valid = false;
                    return;
                }
                valid = true;
                // The list is replaced, sized to the array, and filled in array order with
                // optString of each entry.
                items = new ArrayList<>(jSONArray.length());
                for (int index = 0; index < jSONArray.length(); index++) {
                    int i6 = (counter + 29) % 128;
                    savedCounter = i6;
                    int i7 = i6 % 2;
                    items.add(jSONArray.optString(index));
                }
                return;
            }
            valid = false;
            return;
        }
        valid = false;
        int i3 = (counter + 123) % 128;
        savedCounter = i3;
        if (i3 % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    /**
     * In SECONDARY mode the names key must hold a JSON array, since the optJSONArray result is
     * used without a null check; empty entries are skipped, while duplicates are kept in order.
     */
    private void collectNames(JSONObject jSONObject) {
        int i = (savedCounter + 57) % 128;
        counter = i;
        int i2 = i % 2;
        JSONArray namesFromJSON = jSONObject.optJSONArray(decode('\u86b4', 26, 6).intern());
        for (int index = 0; index < namesFromJSON.length(); index++) {
            int i3 = (savedCounter + 121) % 128;
            counter = i3;
            int i4 = i3 % 2;
            String str = namesFromJSON.optString(index);
            if (!TextUtils.isEmpty(str)) {
                int i5 = (savedCounter + 3) % 128;
                counter = i5;
                int i6 = i5 % 2;
                names.add(str);
            }
        }
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller alter this config.
     */
    public final ArrayList<String> getNames() {
        int i = (counter + 91) % 128;
        savedCounter = i;
        int i2 = i % 2;
        ArrayList<String> arrayList = names;
        int i3 = (counter + 33) % 128;
        savedCounter = i3;
        int i4 = i3 % 2;
        return arrayList;
    }

    /**
     * SECONDARY means the names list was filled; PRIMARY means it was left empty.
     */
    public final Mode getMode() {
        int i = (savedCounter + 7) % 128;
        counter = i;
        Mode mode = this.mode;
        if (i % 2 == 0) {
            int trap = 11 / 0;
        }
        return mode;
    }

    /**
     * Holds the parsed item strings only when isValid is true; otherwise it is the empty list from
     * the constructor.
     */
    public final ArrayList<String> getItems() {
        int i = (savedCounter + 63) % 128;
        counter = i;
        ArrayList<String> arrayList2 = this.items;
        if (i % 2 == 0) {
            ((TracebackConfig) null).superHashCode();
        }
        int i2 = (savedCounter + 49) % 128;
        counter = i2;
        int i3 = i2 % 2;
        return arrayList2;
    }

    /**
     * Null when the id key was missing, because parseItems never assigns id in that case.
     */
    public final String getId() {
        int i = (savedCounter + 21) % 128;
        counter = i;
        int i1 = i % 2;
        String str = this.id;
        int i2 = (savedCounter + 83) % 128;
        counter = i2;
        if (i2 % 2 != 0) {
            return str;
        }
        ((TracebackConfig) null).superHashCode();
        return str;
    }

    /**
     * Callers should check this before relying on getId or getItems, since an invalid config can
     * leave id null or empty and items empty.
     */
    public final boolean isValid() {
        int i = (counter + 109) % 128;
        savedCounter = i;
        int i2 = i % 2;
        boolean z = this.valid;
        int i3 = (savedCounter + 65) % 128;
        counter = i3;
        int i4 = i3 % 2;
        return z;
    }

    public final JSONObject getPrimaryJson() {
        int i = (savedCounter + 95) % 128;
        counter = i;
        JSONObject primaryJson = this.primaryJson;
        if (i % 2 == 0) {
            int trap = 98 / 0;
        }
        return primaryJson;
    }

    /**
     * Defaults to an empty object, but can be null when the child key held something other than an
     * object.
     */
    public final JSONObject getSecondaryJson() {
        int i = (savedCounter + 69) % 128;
        counter = i;
        boolean z = i % 2 != 0;
        JSONObject jSONObject = this.secondaryJson;
        if (z) {
            return jSONObject;
        }
        int length = ((Object[]) null).length;
        return jSONObject;
    }

    public final JSONObject getTertiaryJson() {
        int i = (counter + 43) % 128;
        savedCounter = i;
        boolean z = i % 2 != 0;
        JSONObject jSONObject = this.tertiaryJson;
        if (z) {
            int length = ((Object[]) null).length;
        }
        int i2 = (savedCounter + 39) % 128;
        counter = i2;
        int i3 = i2 % 2;
        return jSONObject;
    }

    static {
        // counter starts at 1; savedCounter keeps Java's default of 0.
        counter = 1;
        table = new char[]{};
        seedValue = 813485129981906504L;
    }

    // Decodes an obfuscated string from a slice of the static table
    private static String decode(char c, int i, int i2) {
        // Builds i2 characters from table starting at offset i: output character k is table[i + k]
        // XOR (k * seedValue) XOR c, cut to 16 bits by the char cast. For k = 0 the seedValue term
        // is zero, so the result is table[i] XOR c; with c = 0 that is table[i] unchanged.
        char[] cArr;
        int i3 = savedCounter + 63;
        counter = i3 % 128;
        int i5;
        if (i3 % 2 != 0) {
            cArr = new char[i2];
            i5 = 0;
        } else {
            cArr = new char[i2];
            i5 = 1;
        }
        while (i5 < i2) {
            int i6 = (counter + 17) % 128;
            savedCounter = i6;
            boolean z = i6 % 2 != 0;
            if (!z) {
                cArr[i5] = (char) (int) (table[i + i5] ^ i5 * seedValue ^ c);
                i5++;
            } else {
                cArr[i5] = (char) (int) ((table[i % i5] + (i5 - seedValue)) / c);
                i5 += 68;
            }
        }
        return new String(cArr);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
