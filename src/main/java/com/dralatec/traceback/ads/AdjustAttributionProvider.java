/*
 * Checks Adjust for an install attribution and passes it to a Reporter3 once one exists.
 * requestReferrer posts a check to the main looper. If Adjust has no attribution yet, the check
 * reposts pendingRunnable on mainHandler every five seconds until one appears or retryEnabled is
 * false. After a report both fields are cleared. AttributionReportTask then sends the
 * attribution's non-null fields, as built by toFieldMap, together with the ADID from fetchAdid.
 * getName, getSource and the log tags take their strings from buildString's character table.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.Constants;
import com.dralatec.traceback.SafeRunnable;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Fetches referrer information from Adjust.
 */

public final class AdjustAttributionProvider implements ReferrerSource {

    /**
     * Wait in milliseconds between attribution checks that found nothing.
     */
    private static final long ATTRIBUTION_RECHECK_DELAY_MILLIS = 5000;
    /**
     * Read under a lock on the class object before each reschedule; setting it to false stops the
     * retry loop at its next check.
     */
    boolean retryEnabled = true;
    /**
     * Reposted on mainHandler while attribution is missing, and set to null after a report is
     * handed off.
     */
    Runnable pendingRunnable; // A runnable that checks Adjust.getAttribution()
    /**
     * Bound to the main looper, so every recheck runs on the main thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    private ComponentHolder settings;

    public AdjustAttributionProvider() {
        this.settings = new ComponentHolder();
    }

    @Override
    public void requestReferrer(final Context context, final Reporter3 reporter) {
        // The first check below is posted directly; this runnable holds the same logic so that
        // later rechecks can repost it by reference.
        this.pendingRunnable = new SafeRunnable() {
            @Override
            public void safeRun() {
                try {
                    // Any throwable from Adjust is swallowed by the catch below, and no recheck is
                    // scheduled for that attempt.
                    AdjustAttribution attribution = Adjust.getDefaultInstance().getAttribution();
                    if (attribution != null) {
                        // If Adjust successfully attributed something, report it.
                        if (attribution != null) {
                            // Reporting is handed to ThreadUtil rather than done inline in this
                            // runnable.
                            ThreadUtil.runOnMainThread(new AttributionReportTask(reporter, attribution));
                        }
                        // Once we've fetched successfully, we can release pending runnable and handler
                        mainHandler = null;
                        pendingRunnable = null;
                    } else {
                        // Attribution is not available yet, so check again later.
                        synchronized (AdjustAttributionProvider.class) {
                            if (!retryEnabled) {
                                return;
                            }
                            // Reschedules pendingRunnable itself, which gives a poll every five
                            // seconds until attribution arrives.
                            mainHandler.postDelayed(pendingRunnable, ATTRIBUTION_RECHECK_DELAY_MILLIS);
                        }
                    }
                } catch (Throwable ignored) {
                }
            }
        };
        // A fresh main-looper handler runs the first check once the main thread is free, so
        // requestReferrer itself returns at once.
        new Handler(Looper.getMainLooper())
            .post(new SafeRunnable() {
                @Override
                public void safeRun() {
                    try {
                        AdjustAttribution attribution = Adjust.getDefaultInstance().getAttribution();
                        if (attribution != null) {
                            // If Adjust successfully attributed something, report it.
                            if (attribution != null) {
                                ThreadUtil.runOnMainThread(new AttributionReportTask(reporter, attribution));
                            }
                            // Once we've fetched successfully, we can release pending runnable and handler
                            mainHandler = null;
                            pendingRunnable = null;
                        } else {
                            // Attribution is not available yet, so check again later.
                            synchronized (AdjustAttributionProvider.class) {
                                if (!retryEnabled) {
                                    return;
                                }
                                // Reposts the stored pendingRunnable, not this one-off runnable,
                                // so every later attempt runs the field's copy.
                                mainHandler.postDelayed(pendingRunnable, ATTRIBUTION_RECHECK_DELAY_MILLIS);
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                }
            });
    }

    @Override
    public String getName() {
        return buildString("", new int[]{}, true).intern();
    }

    @Override
    public String getSource() {
        // Called before the lookup; its result is not used here.
        settings.getSessionState();
        // Reads a string constant from Adjust's Constants class by field name through reflection.
        String adid = ReflectiveListeners.findStaticStringField(Constants.class, buildString("", new int[]{}, true).intern());
        // A null or empty value means nothing could be read, so no source is returned.
        if(TextUtils.isEmpty(adid)) {
            return null;
        }
        // Returns what Clock.findFirstMatch finds for a second string within that value.
        return Clock.findFirstMatch(adid, buildString("", new int[]{}, true).intern());
    }

    /**
     * Builds a name-to-value map of the object's own declared fields, leaving out fields whose
     * value is null.
     */
    static Map<String, String> toFieldMap(Object object) {
        Map<String, String> attributionFields = new HashMap<String, String>();
        Field[] objectFields = object.getClass().getDeclaredFields();
        for(Field field : objectFields) {
            // A field that is inaccessible or not a String throws here and is skipped, so the map
            // holds only readable String fields.
            try {
                if(field.get(object) != null) {
                    attributionFields.put(field.getName(), (String) field.get(object));
                }
            } catch (Exception ignored) {
            }
        }
        return attributionFields;
    }

    /**
     * Returns Adjust's ADID, or null if the call throws; the throwable is logged through
     * ErrorReporter instead of propagating.
     */
    static String fetchAdid() {
        String adid = null;
        try {
            adid = Adjust.getAdid();
        } catch (Throwable t) {
            ErrorReporter.logError(buildString("", new int[]{}, true).intern(),
                    buildString("", new int[]{}, true).intern(),
                    t);
        }
        return adid;
    }

    // Decodes a string from the character table.
    private static String buildString(String out, int[] nums, boolean wtf) {
        // Each byte of map decides whether the mixing step below adds one; a null out skips that
        // step entirely.
        byte[] map;
        try {
            map = out != null ? out.getBytes("") : null;
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
        // nums holds, in order, the start index into the table, the length, the amount to subtract
        // and the rotation count.
        int start = nums[0];
        int length = nums[1];
        int shift = nums[2];
        int rotation = nums[3];
        char[] table = alphabet;
        char[] str = new char[length];
        // Takes length characters of alphabet beginning at start.
        System.arraycopy(table, start, str, 0, length);
        if(map != null) {
            char d = 0;
            // Each char is doubled, plus one when its map byte is 1, minus the previous output
            // char, so every result depends on the one before it.
            for(int x = 0; x < length; x++) {
                if(map[x] == 1) {
                    str[x] = (char)((str[x] << 1) + 1 - d);
                } else {
                    str[x] = (char)((str[x] << 1) - d);
                }
                d = str[x];
            }
        }
        char[] str1;
        // Rotates left by rotation: with "abcde" and rotation 2, str becomes "cdeab".
        if(rotation > 0) {
            str1 = new char[length];
            System.arraycopy(str, 0, str1, 0, length);
            System.arraycopy(str1, 0, str, length - rotation, rotation);
            System.arraycopy(str1, rotation, str, 0, length - rotation);
        }
        // When wtf is true the order is reversed, so "cdeab" would become "baedc".
        if(wtf) {
            str1 = new char[length];
            for(int w = 0; w < length; w++) {
                str1[w] = str[length - w - 1];
            }
        } else {
            str1 = str;
        }
        // Subtracts the shift amount, read again from nums[2], from every char.
        if(shift > 0) {
            for(int n = 0; n < length; n++) {
                str1[n] = (char)(str1[n] - nums[2]);
            }
        }
        return new String(str1);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Casting to T lets the checked exception escape without a throws clause; the return type
        // only lets callers write throw.
        throw (T) thrown;
    }

    /**
     * Character table that buildString copies its slices from.
     */
    private static char[] alphabet = {};

}
