package com.dralatec.traceback.ads;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;

/**
 * Adds the advertising id and its limited-tracking flag to device info JSON, read through
 * DeviceInfo (direct) or by reflection on the Play services client (reflective).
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

    public final void fillJson(Context context, JSONObject json) {
        try {
            json.put(Constants.GAID, advertisingId(context));
            json.put(Constants.LIMITED, isLimited(context));
        } catch (Exception e) {
            ErrorReporter.logDebugQuiet(Constants.GAID, String.valueOf(e));
        }
    }

    static final class DirectManager extends AdStateManager {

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

    static final class ReflectiveManager extends AdStateManager {

        ReflectiveManager(Context context, EventTracker tracker) {
            super(context, tracker);
        }

        private static Object info(Context context) throws Exception {
            Class<?> client = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
            Method method = client.getMethod("getAdvertisingIdInfo", Context.class);
            return method.invoke(null, context);
        }

        @Override
        String advertisingId(Context context) throws Exception {
            Object info = info(context);
            return (String) info.getClass().getMethod("getId").invoke(info);
        }

        @Override
        boolean isLimited(Context context) throws Exception {
            Object info = info(context);
            return (Boolean) info.getClass().getMethod("isLimitAdTrackingEnabled").invoke(info);
        }
    }
}
