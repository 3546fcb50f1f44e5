/*
 * Reads facts about the running Android app: whether it holds a given permission, its package
 * name, installer, version code, version name and label (written into a caller's JSON object), its
 * version name alone, and a one-character platform tag chosen by which classes can be loaded.
 * Every string the methods use (JSON keys, log tags and messages, class names) is built at run
 * time by decodeString from the shared encodedChars table and a per-call key. The static counters
 * are read and rewritten on nearly every call, so the branch a method takes depends on the
 * sequence of earlier calls. Lookup and JSON failures in addPackageInfo and getVersionName are
 * logged through ErrorReporter rather than thrown.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

// The counter updates throughout only steer the obfuscated control flow.
public final class AppInfo2
{
    /**
     * Both counters stay in 0..127. Each method adds a constant to one counter, stores the sum mod
     * 128 in the other, and lets the sum's parity pick a branch. For example, the first
     * hasPermission call computes 1 + 29 = 30: counterB becomes 30, and because 30 is even the
     * else branch runs.
     */
    private static int counterA = 1;
    private static int counterB;
    /**
     * decodeString reads this table from offset n, so its length limits which (offset, count)
     * pairs can be decoded.
     */
    private static char[] encodedChars = {};
    /**
     * Multiplied by the character index in decodeString, so each position gets a different mask.
     */
    private static long keySeed = 5318575931787488140L;
    
    /**
     * checkCallingOrSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held. The
     * sentinel pairs 98/58 and 6/16 only encode granted versus not granted.
     */
    public static boolean hasPermission(final Context context, final String s) {
        final int next = counterA + 29;
        counterB = next % 128;
        if (next % 2 != 0) {
            final int permission = context.checkCallingOrSelfPermission(s);
            // deliberately throws a NullPointerException on this path
            final int length = ((Object[]) null).length;
            final int flag = permission == 0 ? 98 : 58;
            if (flag != 58) {
                return true;
            }
        } else if ((context.checkCallingOrSelfPermission(s) == 0 ? 6 : 16) == 6) {
            return true;
        }
        // Reached only when the permission is denied. counterA is advanced from counterB before
        // returning false.
        final int after = counterB + 25;
        counterA = after % 128;
        final int parity = after % 2;
        return false;
    }
    
    public static void addPackageInfo(final Context context, final JSONObject jsonObject) {
        final int next = counterB + 31;
        counterA = next % 128;
        final String intern;
        final String packageName;
        final String packageKey;
        // The parity decides only the decode lengths, so the log tag and package key can differ
        // between the two branches.
        if (next % 2 != 0) {
            intern = decodeString('\u150a', 2, 8).intern();
            packageName = context.getPackageName();
            packageKey = decodeString('\ub336', 0, 2).intern();
        } else {
            intern = decodeString('\u150a', 2, 105).intern();
            packageName = context.getPackageName();
            packageKey = decodeString('\ub336', 0, 5).intern();
        }
        try {
            jsonObject.put(packageKey, (Object)packageName);
            final int after = counterA + 27;
            counterB = after % 128;
            final int parity = after % 2;
        }
        catch (JSONException ex) {
            ErrorReporter.logErrorUnchecked(intern, decodeString('\ude08', 10, 34).intern(), ex);
        }
        // Each later field has its own try, so a failure in one lookup still lets the following
        // ones run. org.json's put with a null value removes the key, so a null installer leaves
        // no entry.
        final PackageManager packageManager = context.getPackageManager();
        try {
            jsonObject.put(decodeString('\0', 44, 2).intern(), (Object)packageManager.getInstallerPackageName(packageName));
        }
        catch (JSONException ex2) {
            ErrorReporter.logDebugQuiet(intern, new StringBuilder().append(decodeString('\0', 46, 52).intern()).append(ex2.getLocalizedMessage()).toString());
        }
        try {
            // Flags 0 requests no extra package data. Version code and name share one try: if the
            // lookup fails, neither is written, and if the first put fails, the second is skipped.
            final PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            jsonObject.put(decodeString('\0', 98, 2).intern(), (Object)Integer.toString(packageInfo.versionCode));
            jsonObject.put(decodeString('\ua166', 100, 2).intern(), (Object)packageInfo.versionName);
        }
        catch (PackageManager.NameNotFoundException ex3) {
            ErrorReporter.logDebugQuiet(intern, new StringBuilder().append(decodeString('\u7e8c', 102, 33).intern()).append(packageName).append(decodeString('\uf54b', 135, 10).intern()).append(ex3.getLocalizedMessage()).toString());
        }
        catch (JSONException ex4) {
            ErrorReporter.logDebugQuiet(intern, new StringBuilder().append(decodeString('\u6b8e', 145, 46).intern()).append(ex4.getLocalizedMessage()).toString());
        }
        try {
            final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            // getApplicationLabel returns a CharSequence, which toString turns into plain text for
            // the JSON value.
            jsonObject.put(decodeString('\0', 191, 2).intern(), (Object)packageManager.getApplicationLabel(applicationInfo).toString());
        }
        catch (PackageManager.NameNotFoundException ex5) {
            ErrorReporter.logDebugQuiet(intern, new StringBuilder().append(decodeString('\u7e8c', 102, 33).intern()).append(packageName).append(decodeString('\uf54b', 135, 10).intern()).append(ex5.getLocalizedMessage()).toString());
        }
        catch (JSONException ex6) {
            ErrorReporter.logDebugQuiet(intern, new StringBuilder().append(decodeString('\uf99d', 193, 43).intern()).append(ex6.getLocalizedMessage()).toString());
        }
    }
    
    /**
     * Returns this package's versionName, or null when the lookup throws. The variable first holds
     * the package name so the log message can include it.
     */
    public static String getVersionName(final Context context) {
        final int next = counterB + 71;
        counterA = next % 128;
        final int n = next % 2;
        final PackageManager packageManager = context.getPackageManager();
        String versionName = context.getPackageName();
        try {
            versionName = packageManager.getPackageInfo(versionName, 0).versionName;
        }
        catch (PackageManager.NameNotFoundException ex) {
            ErrorReporter.logDebugQuiet(decodeString('\u150a', 2, 8).intern(), new StringBuilder().append(decodeString('\u7e8c', 102, 33).intern()).append(versionName).append(decodeString('\uf54b', 135, 10).intern()).append(ex.getLocalizedMessage()).toString());
            return null;
        }
        final int after = counterB + 3;
        counterA = after % 128;
        final int n2 = after % 2;
        return versionName;
    }
    
    /**
     * Tries two class names in order. It returns a one-character tag for the first one that loads,
     * or a third tag if neither loads.
     */
    public static String getPlatformName() {
        final int next = counterB + 105;
        counterA = next % 128;
        final int n = next % 2;
        final String s;
        try {
            Class.forName(decodeString('\u6c79', 236, 30).intern());
            s = decodeString('\ucf36', 266, 1).intern();
        }
        catch (ClassNotFoundException ex) {
            try {
                Class.forName(decodeString('\0', 267, 49).intern());
                return decodeString('\ub812', 316, 1).intern();
            }
            catch (ClassNotFoundException ex2) {
                return decodeString('\uc8c5', 317, 1).intern();
            }
        }
        final int after = counterB + 21;
        counterA = after % 128;
        final int n2 = after % 2;
        return s;
    }
    
    // Decodes n2 characters of the embedded table starting at offset n, keyed by c.
    private static String decodeString(final char c, final int n, final int n2) {
        final char[] array = new char[n2];
        int i = 0;
        while (true) {
            int flag = 1;
            if ((i < n2 ? 1 : 0) != 1) {
                final String s = new String(array);
                final int next = counterA + 23;
                counterB = next % 128;
                if ((next % 2 != 0 ? 74 : 98) != 74) {
                    return s;
                }
                // deliberately throws an ArithmeticException on this path
                final int zero = 18 / 0;
                return s;
            }
            final int next = counterA + 47;
            counterB = next % 128;
            if (next % 2 != 0) {
                flag = 0;
            }
            if (flag != 0) {
                array[i] = (char)(int)(encodedChars[n + i] ^ i * keySeed ^ c);
                i++;
                continue;
            }
            array[i] = (char)(int)((encodedChars[n - i] + i * keySeed) * c);
            i += 4;
        }
    }
}
