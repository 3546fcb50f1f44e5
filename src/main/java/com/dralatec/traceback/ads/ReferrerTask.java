package com.dralatec.traceback.ads;

import android.content.Context;

import com.dralatec.traceback.SafeRunnable;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports a stored referrer and its parsed parameters to a callback.
 *
 */
final class ReferrerTask extends SafeRunnable {

    private String referrer;
    private Reporter3 callback;
    private Context context;

    ReferrerTask(String referrer, Reporter3 callback, Context context) {
        this.referrer = referrer;
        this.callback = callback;
        this.context = context;
    }

    /**
     * Passes the referrer data to the callback and clears the stored referrer.
     */
    @Override
    public final void safeRun() {
        if (referrer == null) return;

        Map<String, String> referrerData = new HashMap<String, String>();
        referrerData.put(decode(7, 8, "", 289, false).intern(), referrer);
        referrerData.putAll(ReferrerReceiver.parseParams(referrer));

        callback.report(decode(2, 2, "", 289, true).intern(), referrerData, null);

        Clock.getPreferences(context).edit().putString(ReferrerReceiver.decodeString("").intern(), null).apply();
    }
    private static int offset = 182;

    /**
     * Decodes an obfuscated string literal: shifts each character, rotates the result
     * left by {@code rotation} and optionally reverses it.
     */
    private static String decode(int rotation, int length, String encoded, int shift, boolean reverse) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        char[] charArray = new char[length];
        for (int i = 0; i < length; i++) {
            charArray[i] = (char) (source[i] + shift);
            charArray[i] -= offset;
        }
        if (rotation > 0) {
            char[] temp = new char[length];
            System.arraycopy(charArray, 0, temp, 0, length);
            System.arraycopy(temp, 0, charArray, length - rotation, rotation);
            System.arraycopy(temp, rotation, charArray, 0, length - rotation);
        }
        if (reverse) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = charArray[length - i - 1];
            }
            charArray = reversed;
        }
        return new String(charArray);
    }
}
