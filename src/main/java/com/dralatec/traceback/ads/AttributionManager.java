/*
 * Acts as a referrer source that gets install attribution from the Singular SDK. requestReferrer
 * posts an InitTask to the main looper, and that task calls fetchAttribution. fetchAttribution
 * reads Singular's initialization flag through reflection and registers an AttributionCallback
 * only when the flag is true. RetryTask and ReportTask share the fields reported, fieldFound and
 * attemptCount to decide whether to try again.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;

import net.singular.sdk.Singular;

public final class AttributionManager implements ReferrerSource {
    /**
     * Set by ReportTask after data is delivered; RetryTask stops once it is true.
     */
    boolean reported = false;
    /**
     * Set once the reflected field has been read, even if Singular was not yet initialized;
     * RetryTask does nothing while it is false.
     */
    boolean fieldFound = false;
    /**
     * Incremented by RetryTask and compared against its limit of 20.
     */
    int attemptCount = 0;

    ComponentHolder reflector = new ComponentHolder();

    @Override
    public String getName() {
        return unscramble(8, 8, "", 300, false).intern();
    }

    @Override
    public String getSource() {
        return null;
    }

    // Decodes an obfuscated string: shifts each char, rotates by the given amount and optionally reverses.
    static String unscramble(int rotation, int length, String encoded, int offset, boolean reverse) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (source[i] + offset);
            chars[i] -= sKey;
        }

        if (rotation > 0) {
            char[] buf = new char[length];
            System.arraycopy(chars, 0, buf, 0, length);
            // Example with rotation 2 and length 5: chars "abcde" become "cdeab", so the first
            // rotation chars move to the end.
            int split = length - rotation;
            System.arraycopy(buf, 0, chars, split, rotation);
            System.arraycopy(buf, rotation, chars, 0, split);
        }

        if (reverse) {
            char[] buf = new char[length];
            for (int i = 0; i < length; i++) {
                buf[i] = chars[length - i - 1];
            }
            chars = buf;
        }
        return new String(chars);
    }
    private static int sKey = 0x000000c0;

    @Override
    public void requestReferrer(Context context, Reporter3 reporter) {
        Handler handler = new Handler(Looper.getMainLooper());
        InitTask task = new InitTask(this, reporter);
        handler.post(task);
    }

    // Reads Singular's static initialization flag via reflection and, if set, requests attribution data.
    void fetchAttribution(Reporter3 reporter) {
        try {
            Field field = reflector.getSessionState().findFieldWithQuery(Singular.class, boolean.class, 0, true, 0, 0, false, 0);
            field.setAccessible(true);
            boolean initialized = (Boolean) field.get(field.getName());
            // Set only after the read succeeds, so a failed lookup or access leaves RetryTask
            // inactive.
            fieldFound = true;
            if (!initialized) {
                return;
            }
            Singular.getAttributionData(new AttributionCallback(this, reporter));
        } catch (Throwable t) {
            Logger.logWarning(unscramble(17, 17, "", 296, false).intern(),
                    unscramble(7, 27, "", 289, true).intern(),
                    unscramble(2, 8, "", 296, false).intern(), t);
        }
    }
}
