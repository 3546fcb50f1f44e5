package com.cydero.unity;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Notifications received while the app is away, cached in CyderoPrefs/CachedNotifs so they can be
 * shown stacked; the activity clears the cache when it comes to the front.
 */
public class StackingNotifications {
    private static final String PREFS_NAME = "CyderoPrefs";
    private static final String CACHED_NOTIFS_KEY = "CachedNotifs";

    /**
     * Each entry holds "title" and "message"; an empty array when nothing is cached.
     */
    public static JSONArray getCachedNotifications(Context context) {
        String stored = prefs(context).getString(CACHED_NOTIFS_KEY, null);
        if (stored != null) {
            try {
                return new JSONArray(stored);
            } catch (JSONException ignored) {
                // A damaged cache starts again empty.
            }
        }
        return new JSONArray();
    }

    public static synchronized void cacheNotification(Context context, String title, String message) {
        JSONArray notifications = getCachedNotifications(context);
        try {
            JSONObject entry = new JSONObject();
            entry.put("title", title);
            entry.put("message", message);
            notifications.put(entry);
        } catch (JSONException e) {
            return;
        }
        prefs(context).edit().putString(CACHED_NOTIFS_KEY, notifications.toString()).commit();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
