/*
 * Collects ad targeting values (seven string lists plus an optional creative type) through a
 * name-dispatched invoke method and turns them into a JSONObject on request. invoke first narrows
 * the call name by hash code, then confirms it by equality against a decoded string, and maps it
 * to an action number. Single-value actions add one non-empty string if it is absent, list actions
 * merge through addAllUnique, one action sets the creative type and one returns toJson. The lists
 * are per-instance state, while flowStep and flowState are static and shared by every instance.
 * Most paths update these counters, and their parity picks branches.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import com.dralatec.traceback.Advertising;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventPayload extends FunctionBase implements Invocable {
    /**
     * Source table sliced by decodeString, filled by initDecodeTables during class initialization.
     */
    private static char[] encodedChars;
    // Rolling counters updated along most paths; their parity picks between branches.
    private static int flowStep = 0;
    private static int flowState = 1;
    /**
     * Multiplied by each character's index in decodeString, so every position gets a different
     * mask.
     */
    private static long decodeKey;
    /**
     * Decoded once during class initialization and used as the tag when toJson logs a
     * JSONException.
     */
    private static String logTag;
    /**
     * Stays null until a non-null type arrives through action 14, and toJson writes it only when
     * set.
     */
    private Advertising.CreativeType creativeType;
    /**
     * Each list keeps insertion order and, through invoke and addAllUnique, holds no empty strings
     * and no duplicates, so element 0 is always the first value accepted.
     */
    private List<String> keywords = new ArrayList<>();
    private List<String> categories = new ArrayList<>();
    private List<String> regions = new ArrayList<>();
    private List<String> bundles = new ArrayList<>();
    private List<String> labels = new ArrayList<>();
    private List<String> groups = new ArrayList<>();
    private List<String> ids = new ArrayList<>();

    static {
        // Must run before any decodeString call, because decodeString reads encodedChars and
        // decodeKey.
        initDecodeTables();
        logTag = decodeString('\u9e46', 253, 20).intern();
        int step = flowStep + 15;
        // With the initial flowStep of 0, step is 15 and flowState becomes 15; taking the value
        // modulo 128 keeps the counters in 0 to 127.
        flowState = step % 128;
        if (step % 2 == 0) {
            try {
                int trap = 44 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }

    }

    // Adds every non-empty value of source that target does not hold yet.
    private static void addAllUnique(List<String> source, List<String> target) {
        // A null source does nothing; a null target still consumes the iterator but adds nothing.
        if (source != null) {
            Iterator<String> iterator = source.iterator();
            while (iterator.hasNext()) {
                int step = flowState + 11;
                flowStep = step % 128;
                String value;
                if (step % 2 == 0) {
                    value = iterator.next();
                } else {
                    value = iterator.next();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                if (target == null) {
                    continue;
                }
                if (TextUtils.isEmpty(value)) {
                    continue;
                }
                int next = flowStep + 15;
                flowState = next % 128;
                // The check runs against the live target after each add, so duplicates inside
                // source also collapse to one; contains is linear, so merging n values into m
                // costs about n times m comparisons.
                if (!target.contains(value)) {
                    target.add(value);
                }
            }
        }
    }

    /**
     * Empty lists and a null creative type are left out entirely, so an untouched payload yields
     * an empty object.
     */
    private JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            if (this.creativeType != null) {
                int step = flowState + 69;
                flowStep = step % 128;
                object.put(JsonKeys.CREATIVE_TYPE, this.creativeType.getValue());
            }

            if (this.keywords.size() > 0) {
                object.put(JsonKeys.KEYWORDS, new JSONArray(this.keywords));
            }

            if (this.categories.size() > 0) {
                // The first value always goes under the single-value key, and the full array is
                // added only for two or more; for example ["a"] writes just "a", while ["a","b"]
                // writes "a" plus the two-element array.
                object.put(JsonKeys.CATEGORY, this.categories.get(0));
                if (this.categories.size() > 1) {
                    object.put(JsonKeys.CATEGORIES, new JSONArray(this.categories));
                    int step = flowStep + 115;
                    flowState = step % 128;
                }
            }

            if (this.regions.size() > 0) {
                int step = flowState + 43;
                flowStep = step % 128;
                object.put(JsonKeys.REGION, this.regions.get(0));
                if (this.regions.size() > 1) {
                    object.put(JsonKeys.REGIONS, new JSONArray(this.regions));
                }
            }

            if (this.bundles.size() > 0) {
                object.put(JsonKeys.BUNDLES, new JSONArray(this.bundles));
            }

            if (this.labels.size() > 0) {
                object.put(JsonKeys.LABELS, new JSONArray(this.labels));
            }

            if (this.groups.size() > 0) {
                object.put(JsonKeys.GROUPS, new JSONArray(this.groups));
            }

            if (this.ids.size() > 0) {
                object.put(JsonKeys.IDS, new JSONArray(this.ids));
            }

            int step = flowState + 105;
            flowStep = step % 128;
            return object;
        } catch (JSONException e) {
            // The partly built object is still returned, so keys put before the failing put remain
            // in the result.
            LogHelper2.logErrorUnchecked(logTag, decodeString('\uc3a2', 0, 32).intern(), e);
            return object;
        }
    }

    @Override
    public final Object invoke(String name, List<Object> args, ScriptContext context, AdRequest2 scope) {
        int action = -1;
        switch (name.hashCode()) {
        case -1836320845:
            if (name.equals(decodeString('\uef4e', 32, 12).intern())) {
                action = 0;
            }
            break;
        case -1833890347:
            if (name.equals(decodeString('\u099b', 110, 11).intern())) {
                action = 6;
            }
            break;
        case -1790951405:
            if (name.equals(decodeString('\0', 121, 15).intern())) {
                action = 7;
            }
            break;
        case -1655555110:
            if (name.equals(decodeString('\u3f08', 84, 11).intern())) {
                action = 4;
            }
            break;
        case -1255404982:
            if (name.equals(decodeString('\uf0b7', 70, 14).intern())) {
                action = 3;
            }
            break;
        case -1071125348:
            if (name.equals(decodeString('\uce35', 154, 22).intern())) {
                action = 9;
            }
            break;
        case -829387892:
            if (name.equals(decodeString('\u885d', 60, 10).intern())) {
                action = 2;
            }
            break;
        case -747967915:
            if (name.equals(decodeString('\0', 176, 10).intern())) {
                int step = flowState + 81;
                flowStep = step % 128;
                // The parity of step picks the action: for example flowState 47 gives step 128,
                // flowStep 0, and action 10; an odd step gives 43, which no case below handles, so
                // the call returns null without changes.
                action = step % 2 == 0 ? 10 : 43;
            }
            break;
        case -270474344:
            if (name.equals(decodeString('\0', 95, 15).intern())) {
                int step = flowStep + 55;
                flowState = step % 128;
                action = 5;
            }
            break;
        case -189277037:
            if (name.equals(decodeString('\0', 186, 14).intern())) {
                action = 11;
            }
            break;
        case -138999055:
            if (name.equals(decodeString('\u476e', 44, 16).intern())) {
                action = 1;
            }
            break;
        case 20418827:
            if (name.equals(decodeString('\0', 226, 15).intern())) {
                int step = flowState + 55;
                flowStep = step % 128;
                action = 14;
            }
            break;
        case 177098421:
            if (name.equals(decodeString('\u129e', 200, 11).intern())) {
                action = 12;
            }
            break;
        case 1758597363:
            if (name.equals(decodeString('\u4e9e', 211, 15).intern())) {
                action = 13;
            }
            break;
        case 1947965186:
            if (name.equals(decodeString('\0', 241, 12).intern())) {
                action = 15;
            }
            break;
        case 2104387294:
            if (name.equals(decodeString('\0', 136, 18).intern())) {
                int step = flowState + 79;
                flowStep = step % 128;
                // An odd step gives 124, which no case handles; an even step gives 8, the single
                // label add.
                action = step % 2 != 0 ? 124 : 8;
            }
            break;
        default:
            break;
        }

        // Even actions 0 to 12 add one string and odd actions 1 to 13 merge a list, pairwise for
        // keywords, categories, regions, bundles, labels, groups and ids in that order; 14 sets
        // the creative type and 15 returns the JSON.
        switch (action) {
        case 0: {
            // A null or empty value is skipped, because TextUtils.isEmpty treats null as empty.
            String value = getArgument(args, 0, String.class);
            List<String> target = this.keywords;
            if (target != null && !TextUtils.isEmpty(value)) {
                int step = flowStep + 31;
                flowState = step % 128;
                if (!target.contains(value)) {
                    target.add(value);
                }
            }
            break;
        }
        case 1:
            // The raw List lets any list through, and addAllUnique handles a null one.
            addAllUnique(getArgument(args, 0, List.class), this.keywords);
            break;
        case 2: {
            String value = getArgument(args, 0, String.class);
            List<String> target = this.categories;
            // The three conditions short-circuit left to right, so contains runs only for a
            // non-empty value.
            if (target != null && !TextUtils.isEmpty(value) && !target.contains(value)) {
                target.add(value);
            }
            break;
        }
        case 3:
            addAllUnique(getArgument(args, 0, List.class), this.categories);
            break;
        case 4: {
            String value = getArgument(args, 0, String.class);
            List<String> target = this.regions;
            if (target != null && !TextUtils.isEmpty(value) && !target.contains(value)) {
                int step = flowState + 45;
                flowStep = step % 128;
                target.add(value);
            }
            break;
        }
        case 5:
            addAllUnique(getArgument(args, 0, List.class), this.regions);
            break;
        case 6: {
            String value = getArgument(args, 0, String.class);
            List<String> target = this.bundles;
            if (target != null) {
                int step = flowState + 29;
                flowStep = step % 128;
                if (step % 2 != 0) {
                    boolean empty = TextUtils.isEmpty(value);
                    try {
                        int trap = 76 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (empty) {
                        break;
                    }
                } else if (TextUtils.isEmpty(value)) {
                    break;
                }
                if (!target.contains(value)) {
                    target.add(value);
                }
            }
            break;
        }
        case 7:
            addAllUnique(getArgument(args, 0, List.class), this.bundles);
            break;
        case 8: {
            String value = getArgument(args, 0, String.class);
            List<String> target = this.labels;
            if (target != null && !TextUtils.isEmpty(value) && !target.contains(value)) {
                int step = flowState + 65;
                flowStep = step % 128;
                if (step % 2 != 0) {
                    target.add(value);
                    try {
                        int length = ((Object[]) null).length;
                        break;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                target.add(value);
            }
            break;
        }
        case 9:
            addAllUnique(getArgument(args, 0, List.class), this.labels);
            break;
        case 10: {
            String value = getArgument(args, 0, String.class);
            List<String> target = this.groups;
            if (target != null && !TextUtils.isEmpty(value)) {
                int step = flowStep + 61;
                flowState = step % 128;
                if (!target.contains(value)) {
                    target.add(value);
                }
            }
            break;
        }
        case 11:
            addAllUnique(getArgument(args, 0, List.class), this.groups);
            break;
        case 12: {
            String value = getArgument(args, 0, String.class);
            List<String> target = this.ids;
            if (target != null && !TextUtils.isEmpty(value) && !target.contains(value)) {
                int step = flowStep + 91;
                flowState = step % 128;
                target.add(value);
            }
            break;
        }
        case 13:
            addAllUnique(getArgument(args, 0, List.class), this.ids);
            break;
        case 14: {
            Advertising.CreativeType type = getArgument(args, 0, Advertising.CreativeType.class);
            if (type != null) {
                // A null argument keeps the earlier type; a later non-null one overwrites it.
                this.creativeType = type;
            }
            break;
        }
        case 15:
            // The only action that returns a value; building the JSON does not clear the lists, so
            // later calls reflect all values gathered so far.
            return toJson();
        default:
            break;
        }
        return null;
    }

    // XORs a slice of the encoded table with the key and the position-scaled decode key.
    private static String decodeString(char key, int offset, int length) {
        int step = flowStep + 45;
        flowState = step % 128;
        int index = 0;
        char[] chars;
        if (step % 2 != 0) {
            chars = new char[length];
        } else {
            chars = new char[length];
            // When step is even, decoding starts at index 1, so chars[0] stays the zero character.
            index = 1;
        }

        // Each character written also advances flowStep, so longer strings move the shared
        // counters further.
        while (index < length) {
            chars[index] = (char) (int) (encodedChars[offset + index] ^ index * decodeKey ^ key);
            index++;
            int next = flowState + 63;
            flowStep = next % 128;
        }

        return new String(chars);
    }

    static void initDecodeTables() {
        // Replaces both the table and the key, so any string decoded afterwards depends on these
        // values.
        encodedChars = new char[]{};
        decodeKey = 4315910033565216833L;
    }
}
