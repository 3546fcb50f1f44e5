// Stand-in for the Leanplum SDK (not rebuilt): runs queued actions once an activity is resumed.
package com.leanplum;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.leanplum.callbacks.VariablesChangedCallback;

import java.util.ArrayList;
import java.util.List;

public class LeanplumActivityHelper {
    private static final List<VariablesChangedCallback> pending = new ArrayList<>();
    private static Application registered;
    private static boolean active;

    public static synchronized void enableLifecycleCallbacks(Application app) {
        if (registered == app) {
            return;
        }
        registered = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) {
                List<VariablesChangedCallback> run;
                synchronized (LeanplumActivityHelper.class) {
                    active = true;
                    run = new ArrayList<>(pending);
                    pending.clear();
                }
                for (VariablesChangedCallback callback : run) {
                    callback.variablesChanged();
                }
            }
            @Override public void onActivityPaused(Activity a) {
                synchronized (LeanplumActivityHelper.class) {
                    active = false;
                }
            }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { }
        });
    }

    public static void queueActionUponActive(VariablesChangedCallback callback) {
        synchronized (LeanplumActivityHelper.class) {
            if (!active) {
                pending.add(callback);
                return;
            }
        }
        callback.variablesChanged();
    }
}
