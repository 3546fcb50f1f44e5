package com.cydero;

import android.app.Activity;

import com.cydero.unity.UnityActivityManager;

/**
 * Holds the activity manager the application sets up, for code that has no activity of its own.
 */
public class ActivityManagerFactory {
    private static UnityActivityManager activityManager;

    public static void setActivityManager(UnityActivityManager manager) {
        activityManager = manager;
    }

    /**
     * Null until a manager is set or while no activity is alive.
     */
    public static Activity getCurrentActivity() {
        return activityManager != null ? activityManager.getCurrentActivity() : null;
    }

    public static boolean isInForeground() {
        return activityManager != null && activityManager.isInForeground();
    }
}
