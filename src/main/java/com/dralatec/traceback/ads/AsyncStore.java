package com.dralatec.traceback.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * A key/value store kept in the app's shared preferences. Reads and writes run on the caller's
 * thread; getHandler() is the store thread that callers post their work to, and get/getAll run
 * there and answer through a listener.
 */
public final class AsyncStore {

    /** Marker of web-view clients that the store's owners keep. */
    public interface Callback3 {
    }

    public interface ConfigListener {
        void onValue(String value);
    }

    public interface MapListener {
        void onAllLoaded(HashMap<String, String> entries);
    }

    private static Handler handler;

    private final SharedPreferences preferences;

    public AsyncStore(Context context, String prefix, String name) {
        this.preferences = context.getSharedPreferences(prefix + name, Context.MODE_PRIVATE);
    }

    /** The store thread's handler. */
    public static synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("AsyncStore");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    /** Up to count entries whose keys start with prefix, in key order. */
    public final Map<String, String> fetch(String prefix, int count) {
        Map<String, String> result = new TreeMap<String, String>();
        for (Map.Entry<String, String> entry : matching(prefix).entrySet()) {
            if (result.size() >= count) {
                break;
            }
            result.put(entry.getKey(), entry.getValue());
        }
        return result;
    }

    public final int count(String prefix) {
        return matching(prefix).size();
    }

    public final void put(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public final void update(String key, String value) {
        put(key, value);
    }

    public final void delete(String key) {
        preferences.edit().remove(key).commit();
    }

    public final void remove(String key) {
        delete(key);
    }

    public final void get(final String key, final ConfigListener listener) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                listener.onValue(preferences.getString(key, null));
            }
        });
    }

    public final void getAll(final String prefix, final MapListener listener) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                listener.onAllLoaded(new HashMap<String, String>(matching(prefix)));
            }
        });
    }

    private TreeMap<String, String> matching(String prefix) {
        TreeMap<String, String> result = new TreeMap<String, String>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getKey().startsWith(prefix) && entry.getValue() instanceof String) {
                result.put(entry.getKey(), (String) entry.getValue());
            }
        }
        return result;
    }
}
