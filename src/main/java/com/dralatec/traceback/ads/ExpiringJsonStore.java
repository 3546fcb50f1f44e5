/*
 * Keeps one JSON record per package name in an AsyncStore, under a key made of a fixed decoded
 * prefix plus the package name. saveEntry stamps a record with an expiry 30 days after a
 * first-seen time and writes it. touch reads a record back, sets one field to a new time, drops
 * another and writes it again. loadAll reads every prefixed record, asks PackageChecker which of
 * those packages are installed, builds adjusted JSON for them and removes them and any expired
 * records, then passes the result to the callback. The static counters are shared by every method.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExpiringJsonStore {
    // Counters for opaque branch predicates; the guarded branches are never taken.
    static int sequence = 1;
    static int sequenceNext;
    private static char[] keyChars;
    private static long keySalt;
    /**
     * Set to 30 days in the static block; saveEntry adds it to the first-seen time and loadAll
     * subtracts it back out of a stored value.
     */
    static final long expiryMillis;

    /**
     * Returns the shared expiry length, which is how the nested callback in loadAll reads it.
     */
    static long getExpiryMillis() {
        int n = sequence + 31;
        sequenceNext = n % 128;
        int n2 = n % 2;
        long exp0 = ExpiringJsonStore.expiryMillis;
        int n3 = sequenceNext + 121;
        sequence = n3 % 128;
        if (n3 % 2 == 0) {
            int i = 31 / 0;
        }
        return exp0;
    }

    PackageChecker store;
    AsyncStore cache;

    /**
     * Both collaborators are built from the same context; the store's two string arguments come
     * from decodeString, so initDecodeTables must already have run, which the static block
     * ensures.
     */
    public ExpiringJsonStore(Context context) {
        this.store = new PackageChecker(context);

        String prefix = decodeString((char) 0, 0, 30).intern();
        String name = decodeString((char) 7191, 30, 29).intern();
        this.cache = new AsyncStore(context, prefix, name);
    }

    public final PackageChecker getStore() {
        int n = sequence + 47;
        sequenceNext = n % 128;
        PackageChecker result = this.store;
        if (n % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    /**
     * Works on the object returned by JsonUtils2.copyJsonStrippingKey, not on data itself, and
     * adds three fields before storing it as a string.
     */
    public final void saveEntry(String packageName, long firstSeenMillis, JSONObject data) {
        int n = sequenceNext + 7;
        sequence = n % 128;
        int n2 = n % 2;
        JSONObject entry = JsonUtils2.copyJsonStrippingKey(data, true);
        // Example: firstSeenMillis 1,000,000,000,000 plus 2,592,000,000 gives expiresAt
        // 1,002,592,000,000, the value filterUnexpired later compares against the clock.
        long expiresAt = firstSeenMillis + expiryMillis;
        try {
            entry.put(decodeString((char) 30521, 59, 9).intern(), expiresAt);
            entry.put(decodeString((char) 964, 68, 3).intern(), firstSeenMillis);
            entry.put(decodeString((char) 0, 71, 4).intern(), false);
            int k = sequenceNext + 85;
            sequence = k % 128;
            int k2 = k % 2;
        } catch (JSONException e) {
            String tag = decodeString((char) 0, 75, 17).intern();
            String msg = decodeString((char) 0, 92, 38).intern() + e.getLocalizedMessage();
            ErrorReporter.logErrorQuiet(tag, msg);
        }
        // The key has the same form as prefixKey builds, which lets loadAll find this record again
        // by package name.
        this.cache.put(decodeString((char) 6851, 181, 19).intern() + packageName, entry.toString());
    }

    /**
     * Changes an existing record only; the work happens inside the listener that the cache calls
     * with the stored value.
     */
    public final void touch(String packageName, final long firstSeenMillis) {
        final String key = decodeString((char) 6851, 181, 19).intern() + packageName;
        this.cache.get(key, new AsyncStore.ConfigListener() {
            private int guardA = 1;
            private int guardB;
            private short[] shortTable;
            private int tableBase = 97;
            private byte[] byteTable = {};
            private int tableOffset = -1011528657;
            private int charBase = -1146230996;

            @Override
            public final void onValue(String value) {
                int n = guardA + 53;
                guardB = n % 128;
                if (n % 2 != 0) {
                    ((Object) null).hashCode();
                }
                // A null value means no record exists for this key, so nothing is written.
                if (value == null) return;

                try {
                    JSONObject entry = new JSONObject(value);
                    entry.put(decodeTableString((byte) 0, (short) 32, 1011528657, -94, 1146231095).intern(), firstSeenMillis);
                    entry.remove(decodeTableString((byte) 0, (short) -68, 1011528659, -93, 1146231095).intern());
                    cache.update(key, entry.toString());
                } catch (JSONException ignored) {
                    return;
                }
                int n4 = guardB + 43;
                guardA = n4 % 128;
                int n5 = n4 % 2;
            }

            // The character count is length plus tableBase. For example, -94 + 97 gives 3 and -93
            // gives 4. The table path is taken only when that sum is exactly -1.
            private String decodeTableString(byte mask, short shift, int index, int length, int first) {
                StringBuilder builder = new StringBuilder();
                int count = length + tableBase;
                int fromTable;
                if (count == -1) {
                    int n = guardA + 25;
                    guardB = n % 128;
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    int n = guardA + 75;
                    guardB = n % 128;
                    if (n % 2 != 0) {
                        int zero = 29 / 0;
                    }
                    if (byteTable == null) {
                        count = (short) (shortTable[tableOffset + index] + tableBase);
                    } else {
                        count = (byte) (byteTable[tableOffset + index] + tableBase);
                        int k = guardB + 105;
                        guardA = k % 128;
                    }
                }
                // A count of zero or less yields an empty string.
                if (count > 0) {
                    int pos = index + count - 2 + tableOffset + (fromTable != 0 ? 1 : 0);
                    char c = (char) (first + charBase);
                    builder.append(c);
                    // Each later character is the previous one plus a table entry adjusted by
                    // shift and mask, and the table is read from pos downward.
                    for (int j = 1; j < count; j++) {
                        if (byteTable != null) {
                            c += (byte) (byteTable[pos] + shift) ^ mask;
                        } else {
                            c += (short) (shortTable[pos] + shift) ^ mask;
                            int k = guardA + 105;
                            guardB = k % 128;
                        }
                        pos--;
                        builder.append(c);
                    }
                }
                return builder.toString();
            }
        });
        int n = sequence + 73;
        sequenceNext = n % 128;
        int n2 = n % 2;
        if (n % 2 == 0) {
            return;
        }
        int i = 16 / 0;
    }

    /**
     * Builds the same key form that saveEntry and touch use, so lookups by package name match
     * stored records.
     */
    public static String prefixKey(String packageName) {
        String prefix = decodeString((char) 6851, 181, 19).intern();
        int n = sequence + 7;
        sequenceNext = n % 128;
        int i = n % 2;
        return prefix + packageName;
    }

    /**
     * Reads all stored entries, hands the ones for the packages reported by the
     * package checker to the callback and removes the processed and expired entries.
     */
    public final void loadAll(final LoadCallback callback) {
        String prefix = decodeString((char) 63997, 130, 1).intern();
        // The getAll argument is the record prefix followed by one more decoded string.
        this.cache.getAll(decodeString((char) 6851, 181, 19).intern() + prefix, new AsyncStore.MapListener() {

            @Override
            public final void onAllLoaded(HashMap<String, String> entries) {
                // Filled only inside the PackageChecker callback below, and handed to the caller
                // from there.
                final HashMap<String, JSONObject> result = new HashMap<>();
                List<String> pkgNames = new ArrayList<>();

                Iterator<String> keyIter = entries.keySet().iterator();
                while (keyIter.hasNext()) {
                    int n = sequence + 51;
                    sequenceNext = n % 128;
                    String key = keyIter.next();
                    String keyPrefix = n % 2 != 0
                            ? decodeString((char) 6851, 22047, 112).intern()
                            : decodeString((char) 6851, 181, 19).intern();
                    // Strips the record prefix to recover the package name. A key shorter than the
                    // prefix would make substring throw.
                    pkgNames.add(key.substring(keyPrefix.length()));
                }
                int k = sequence + 91;
                sequenceNext = k % 128;
                int k2 = k % 2;

                // The installed-package check runs on all names read from the cache; only names it
                // returns are processed further.
                store.findInstalledPackages(pkgNames, new PackageChecker.PackageListCallback() {
                    private int sequence = 1;
                    private int sequenceNext;
                    private long decodeKey = 5834673614886221688L;

                    // Each character after the first is XORed with its index times the first
                    // character and with decodeKey. The first character itself is not output.
                    private String decodeString2(String s) {
                        int n = sequence + 117;
                        sequenceNext = n % 128;
                        if (n % 2 != 0) {
                            int junk = 47 / 0;
                        }
                        char[] table = null;
                        if (s != null) {
                            table = s.toCharArray();
                            int m = sequence + 59;
                            sequenceNext = m % 128;
                        }
                        char prev = table[0];
                        int offset = 1;
                        char[] out = new char[table.length - offset];
                        for (; offset < table.length; offset++) {
                            out[offset - 1] = (char) (table[offset] ^ (offset * prev) ^ decodeKey);
                        }
                        String result = new String(out);
                        int n2 = sequenceNext + 79;
                        sequence = n2 % 128;
                        int n3 = n2 % 2;
                        return result;
                    }

                    @Override
                    public final void onPackagesFound(List<String> installedPkgs) {
                        for (String pkgName : installedPkgs) {
                            String rawEntry = entries.get(prefixKey(pkgName));
                            // The first install time chooses the reference clock below. Zero or
                            // less falls back to the current time.
                            long installTime = store.getFirstInstallTime(pkgName);
                            try {
                                JSONObject obj = new JSONObject(rawEntry);
                                // A stored long minus the expiry length is subtracted from the
                                // reference time. For example, 1,002,592,000,000 - 2,592,000,000 =
                                // 1,000,000,000,000, and an install time of 1,000,003,600,000 then
                                // gives 3,600,000 ms.
                                if (installTime > 0L) {
                                    obj.put(decodeString2("").intern(),
                                            installTime - (obj.getLong(decodeString2("").intern())
                                                    - ExpiringJsonStore.getExpiryMillis()));
                                } else {
                                    obj.put(decodeString2("").intern(),
                                            System.currentTimeMillis() - (obj.getLong(decodeString2("").intern())
                                                    - ExpiringJsonStore.getExpiryMillis()));
                                }
                                obj.put(decodeString2("").intern(),
                                        getStore().getFirstInstallTime(pkgName));
                                result.put(pkgName, obj);
                            } catch (JSONException e) {
                                ErrorReporter.logErrorQuiet(
                                        decodeString2("").intern(),
                                        decodeString2("").intern() + e.getLocalizedMessage());
                            }
                            // Removed whether or not parsing succeeded, so each installed package
                            // is reported at most once.
                            cache.remove(prefixKey(pkgName));
                            int k = sequence + 69;
                            sequenceNext = k % 128;
                            int k2 = k % 2;
                        }

                        // Despite its name, filterUnexpired returns the keys whose expiry has
                        // passed. It scans the full entries map, including keys already removed
                        // above.
                        List<String> expired = filterUnexpired(entries);
                        Iterator<String> expiredIter = expired.iterator();
                        while (expiredIter.hasNext()) {
                            int n = sequence + 31;
                            sequenceNext = n % 128;
                            int n2 = n % 2;
                            String expiredKey = expiredIter.next();
                            cache.remove(expiredKey);
                        }

                        // The callback receives only installed packages whose records parsed,
                        // keyed by package name.
                        callback.onLoaded(result);
                        int k = sequenceNext + 33;
                        sequence = k % 128;
                        if (k % 2 != 0) {
                            ((Object) null).hashCode();
                        }
                    }
                });
            }
        });
        int n = sequence + 95;
        sequenceNext = n % 128;
        if (n % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * optLong returns 0 for a missing field, so a record with no expiry counts as expired. Records
     * that cannot be parsed are logged and never listed, so loadAll never removes them through
     * this path.
     */
    private static List<String> filterUnexpired(Map<String, String> entries) {
        List<String> result = new ArrayList<>();
        Iterator<String> it = entries.keySet().iterator();
        int n = sequenceNext + 43;
        sequence = n % 128;
        while (it.hasNext()) {
            String key = it.next();
            try {
                JSONObject obj = new JSONObject(entries.get(key));
                long expiresAt = obj.optLong(decodeString((char) 30521, 59, 9).intern());
                if (System.currentTimeMillis() > expiresAt) {
                    int k = sequence + 63;
                    sequenceNext = k % 128;
                    int k2 = k % 2;
                    result.add(key);
                }
            } catch (JSONException e) {
                String tag = decodeString((char) 0, 75, 17).intern();
                String msg = decodeString((char) 0, 131, 50).intern() + e.getLocalizedMessage();
                ErrorReporter.logErrorQuiet(tag, msg);
            }
        }
        int k = sequence + 87;
        sequenceNext = k % 128;
        int k2 = k % 2;
        return result;
    }

    /**
     * Called once per loadAll, from inside the PackageChecker callback, after the stale records
     * have been removed.
     */
    public interface LoadCallback {
        void onLoaded(Map<String, JSONObject> map);
    }

    /**
     * Each output character is keyChars[offset + i] XORed with seed and with i times keySalt. At i
     * = 0 only the seed applies.
     */
    private static String decodeString(char seed, int offset, int length) {
        int n = sequenceNext + 41;
        sequence = n % 128;
        int n2 = n % 2;
        char[] out = new char[length];
        int i = 0;
        while (i < length) {
            out[i] = (char) (seed ^ (keyChars[offset + i] ^ ((long) i * keySalt)));
            i++;
        }
        String result = new String(out);
        int k = sequenceNext + 35;
        sequence = k % 128;
        if (k % 2 != 0) {
            return result;
        }
        int zero = 50 / 0;
        return result;
    }

    /**
     * Must run before the first decodeString call, which is why the static block calls it before
     * anything else.
     */
    static void initDecodeTables() {
        keyChars = new char[0];
        keySalt = -6712724599449740158L;
    }

    static {
        initDecodeTables();
        // 30 days is 2,592,000,000 ms.
        expiryMillis = TimeUnit.DAYS.toMillis(30L);
        int n = sequence + 89;
        sequenceNext = n % 128;
    }
}
