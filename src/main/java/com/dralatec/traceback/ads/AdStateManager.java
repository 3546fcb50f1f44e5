/*
 * Writes the advertising id and the limited-tracking flag into a caller's JSON, and subclasses
 * choose how the two values are read. fillJson calls advertisingId and then isLimited, and catches
 * any failure from either.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds the advertising id and its limited-tracking flag to device info JSON, read through
 * DeviceInfo (both the direct and the reflective manager).
 */
public abstract class AdStateManager {

    final Context context;
    final EventTracker tracker;

    AdStateManager(Context context, EventTracker tracker) {
        this.context = context;
        this.tracker = tracker;
    }

    abstract String advertisingId(Context context) throws Exception;

    abstract boolean isLimited(Context context) throws Exception;

    /**
     * Uses the context argument, not the stored field. If advertisingId throws, neither key is
     * written. If isLimited throws, GAID stays in the JSON without LIMITED. The exception is
     * logged as text under the GAID tag and is not rethrown.
     */
    public final void fillJson(Context context, JSONObject json) {
        try {
            json.put(Constants.GAID, advertisingId(context));
            json.put(Constants.LIMITED, isLimited(context));
        } catch (Exception e) {
            ErrorReporter.logDebugQuiet(Constants.GAID, String.valueOf(e));
        }
    }

    static class DirectManager extends AdStateManager {

        DirectManager(Context context, EventTracker tracker) {
            super(context, tracker);
        }

        @Override
        String advertisingId(Context context) {
            return DeviceInfo.getAdvertisingId(context);
        }

        @Override
        boolean isLimited(Context context) {
            return DeviceInfo.isAdTrackingLimited(context);
        }
    }

    /**
     * Overrides nothing, so it reads both values through DeviceInfo exactly as DirectManager does.
     */
    static final class ReflectiveManager extends DirectManager {

        ReflectiveManager(Context context, EventTracker tracker) {
            super(context, tracker);
        }
    }
}
