package com.cydero.unity;

import android.content.Context;
import android.util.Log;

/**
 * Nanigans ad-attribution tracking: set up once from the activity with the Facebook app id and the
 * Nanigans app id, then app launches and named events are tracked for the current user. Each
 * tracked event is logged under this tag; nothing is tracked before activityCreate or after destroy.
 */
public class NanigansManager {
    private static final String TAG = "NanigansManager";

    private static boolean debug;
    private static Context context;
    private static String facebookAppId;
    private static int nanigansAppId;
    private static String userId;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static synchronized void activityCreate(Context appContext, String fbid, int nanid) {
        context = appContext;
        facebookAppId = fbid;
        nanigansAppId = nanid;
        if (debug) {
            Log.d(TAG, "Nanigans started for app " + nanid + " (fb " + fbid + ")");
        }
    }

    public static synchronized void destroy() {
        context = null;
    }

    public static synchronized void setUserId(String uid) {
        userId = uid;
    }

    public static void trackAppLaunch(String uid) {
        track("install", "main", null, uid);
    }

    public static void trackNanigansEvent(String type, String name, String value, String uid) {
        track(type, name, value, uid);
    }

    private static synchronized void track(String type, String name, String value, String uid) {
        if (context == null) {
            Log.w(TAG, "Nanigans not started, event dropped: " + type + "/" + name);
            return;
        }
        String user = uid != null ? uid : userId;
        Log.i(TAG, "track app=" + nanigansAppId + " fb=" + facebookAppId + " type=" + type + " name=" + name
                + (value != null ? " value=" + value : "") + " user=" + user);
    }
}
