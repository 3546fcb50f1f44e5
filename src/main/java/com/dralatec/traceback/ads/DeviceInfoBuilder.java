/*
 * Collects install and update times, flags from a boolean argument and from TraceSettings, and the
 * caller's string into one JSONObject, then adds state from AdStateManager and both JSON views of
 * AdController2. Keys come from decryptString, and the static counters it shares with build pick
 * some branches, so results depend on earlier calls.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfoBuilder {
    public static JSONObject build(String str, AdStateManager adStateManager, AdController2 adController2, PackageChecker packageChecker, Context context, boolean z, TraceSettings traceSettings) {
        JSONObject jSONObject = new JSONObject();
        long firstInstallTime = packageChecker.getFirstInstallTime(context.getPackageName());
        long lastUpdateTime = packageChecker.getLastUpdateTime(context.getPackageName());
        try {
            // Times of zero or below are left out, so an unknown time adds no key.
            if (firstInstallTime > 0) {
                jSONObject.put(decryptString('\0', 0, 3).intern(), firstInstallTime);
            }
            if (lastUpdateTime > 0) {
                jSONObject.put(decryptString('\u79d4', 3, 3).intern(), lastUpdateTime);
            }
            // The key comes from the parity of rotatingCounter + 45; with rotatingCounter at 0 the
            // sum is 45, which is odd, so the two-character key at offset 6 is used.
            if (z) {
                int i2 = rotatingCounter + 45;
                rotatingIndex = i2 % 128;
                String key;
                if (i2 % 2 == 0) {
                    key = decryptString('\uf738', 54, 5).intern();
                } else {
                    key = decryptString('\uf738', 6, 2).intern();
                }
                jSONObject.put(key, true);
            }
            if (traceSettings.isSticky()) {
                jSONObject.put(decryptString('\u0dd1', 8, 5).intern(), true);
            }
            // When inactive, parity picks both the key offset and the value: an odd sum stores
            // true under one key, an even sum stores false under another.
            if (!traceSettings.isActive()) {
                int i3 = rotatingIndex + 41;
                rotatingCounter = i3 % 128;
                if (i3 % 2 != 0) {
                    jSONObject.put(decryptString('\u5139', 97, 5).intern(), true);
                } else {
                    jSONObject.put(decryptString('\u5139', 13, 5).intern(), false);
                }
            }
            if (!traceSettings.isVisible()) {
                int i5 = rotatingCounter + 17;
                rotatingIndex = i5 % 128;
                jSONObject.put(decryptString('\0', 18, 6).intern(), false);
            }
            if (!traceSettings.isReady()) {
                jSONObject.put(decryptString('\u8c72', 24, 5).intern(), false);
            }
            jSONObject.put(decryptString('\0', 29, 4).intern(), str);
        } catch (JSONException e) {
            ErrorReporter.logErrorUnchecked(decryptString('\u9c79', 33, 23).intern(), decryptString('\0', 56, 51).intern(), e);
        }
        // This check sits outside the try, so the state fill runs even after a JSON error.
        if (traceSettings.isReady()) {
            int i4 = rotatingCounter + 95;
            rotatingIndex = i4 % 128;
            adStateManager.fillJson(context, jSONObject);
        }
        // The base JSON is merged before the extra JSON, so each call sees the keys added so far.
        JsonUtils2.mergeJson(jSONObject, adController2.toJson());
        JsonUtils2.mergeJson(jSONObject, adController2.toExtraJson());
        return jSONObject;
    }

    private static int rotatingIndex = 1;
    private static int rotatingCounter;
    private static char[] keyChars = {};
    private static long keyMultiplier = 1428127239487800855L;

    // Decodes an obfuscated string from keyChars.
    private static String decryptString(char key, int start, int length) {
        // Each call moves rotatingIndex, and the parity of rotatingCounter + 11 decides whether
        // filling starts at index 0 or 1.
        int i = rotatingCounter + 11;
        rotatingIndex = i % 128;
        boolean First = i % 2 != 0;
        char[] validationChars;
        int i2;
        if (First) {
            validationChars = new char[length];
            i2 = 0;
        } else {
            validationChars = new char[length];
            i2 = 1;
        }
        while ((i2 < length ? 'E' : 25) == 'E') {
            validationChars[i2] = (char) (keyChars[start + i2] ^ (i2 * keyMultiplier) ^ key);
            i2++;
            int j = rotatingCounter + 1;
            rotatingIndex = j % 128;
        }
        return new String(validationChars);
    }
}
