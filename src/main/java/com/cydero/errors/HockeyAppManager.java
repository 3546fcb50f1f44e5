package com.cydero.errors;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.cydero.unity.UnitySupport;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Crash reporting: once installed with an app id, uncaught exceptions are stashed in private
 * preferences (with the device token) before the previous handler runs; the stashed crashes are
 * later handed to the game, which forwards them to its server.
 */
public class HockeyAppManager {
    private static final String TAG = "HockeyAppManager";
    private static final String PREFS_NAME = "HockeyAppCrashes";
    private static final String CRASHES_KEY = "StashedCrashes";

    private static final HockeyAppManager instance = new HockeyAppManager();

    private String hockeyAppId;
    private String titanDeviceToken;
    private Context context;
    private boolean installed;

    public static HockeyAppManager getInstance() {
        return instance;
    }

    /**
     * Keeps the application context; installs at once when the id is already known.
     */
    public synchronized void initialize(Activity activity) {
        context = activity.getApplicationContext();
        if (hockeyAppId != null) {
            install(activity);
        }
    }

    public synchronized void setHockeyAppId(String hockeyAppId) {
        this.hockeyAppId = hockeyAppId;
    }

    public synchronized void setTitanDeviceToken(String deviceToken) {
        this.titanDeviceToken = deviceToken;
    }

    /**
     * Needs an app id; a second install keeps the first handler.
     */
    public synchronized void install(Activity activity) {
        context = activity.getApplicationContext();
        if (hockeyAppId == null || installed) {
            return;
        }
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                stashCrash(ex);
                if (previous != null) {
                    previous.uncaughtException(thread, ex);
                }
            }
        });
        installed = true;
    }

    synchronized void stashCrash(Throwable ex) {
        if (context == null) {
            return;
        }
        StringWriter trace = new StringWriter();
        ex.printStackTrace(new PrintWriter(trace));
        try {
            JSONObject crash = new JSONObject();
            crash.put("appId", hockeyAppId);
            crash.put("deviceToken", titanDeviceToken);
            crash.put("time", System.currentTimeMillis());
            crash.put("exception", ex.toString());
            crash.put("stackTrace", trace.toString());
            JSONArray crashes = readCrashes();
            crashes.put(crash);
            prefs().edit().putString(CRASHES_KEY, crashes.toString()).commit();
        } catch (JSONException e) {
            Log.e(TAG, "Could not stash crash", e);
        }
    }

    /**
     * Sends the stashed crashes, as a JSON array, to CyderoPlatform.HandleNativeStashedCrashes and
     * forgets them; nothing is sent when none are stashed.
     */
    public synchronized void sendStashedErrorsToTitan() {
        if (context == null) {
            return;
        }
        JSONArray crashes = readCrashes();
        if (crashes.length() == 0) {
            return;
        }
        UnitySupport.invokeSendMessage("CyderoPlatform", "HandleNativeStashedCrashes", crashes.toString());
        prefs().edit().remove(CRASHES_KEY).commit();
    }

    public void crash() {
        throw new RuntimeException("Test crash from HockeyAppManager");
    }

    public void crashWithOutOfRange() {
        int[] empty = new int[0];
        Log.d(TAG, "Out of range: " + empty[1]);
    }

    private JSONArray readCrashes() {
        try {
            return new JSONArray(prefs().getString(CRASHES_KEY, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
