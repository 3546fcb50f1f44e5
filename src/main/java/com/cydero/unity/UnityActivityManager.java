/*
 * Keeps one shared tracker that registers itself for an application's lifecycle callbacks and
 * derives two facts from them: the current activity, set on every create or resume, and whether
 * any activity is started. Each method that touches this state is synchronized.
 */
package com.cydero.unity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Tracks the app's activities through the lifecycle callbacks: the most recent one created or
 * resumed is current, and the app is in the foreground while an activity is started.
 */
public class UnityActivityManager implements Application.ActivityLifecycleCallbacks {
    private static final UnityActivityManager instance = new UnityActivityManager();

    /**
     * Held weakly so a finished activity can still be collected; readers then get null.
     */
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private int startedCount;
    private Application application;

    public static UnityActivityManager getInstance() {
        return instance;
    }

    public synchronized void initialize(Application application) {
        // Registering only when the application changes keeps repeated calls from adding the
        // callbacks twice, which would count each start twice.
        if (this.application != application) {
            application.registerActivityLifecycleCallbacks(this);
            this.application = application;
            // A new application starts with no activities of its own.
            currentActivity = new WeakReference<>(null);
            startedCount = 0;
        }
    }

    public synchronized Activity getCurrentActivity() {
        return currentActivity.get();
    }

    public synchronized boolean isInForeground() {
        return startedCount > 0;
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public synchronized void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public synchronized void onActivityStopped(Activity activity) {
        // Guarded so a stop with no counted start, such as one from before registration, cannot
        // push the count below zero.
        if (startedCount > 0) {
            startedCount--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        // Only the current activity clears the reference; destroying an older one leaves it in
        // place.
        if (currentActivity.get() == activity) {
            currentActivity = new WeakReference<>(null);
        }
    }
}
