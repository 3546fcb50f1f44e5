/*
 * Gives every AppForegroundListener callback an empty body, so a subclass overrides only the app
 * or activity events it needs and the rest are ignored.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.os.Bundle;

/** An AppForegroundListener whose methods do nothing; subclasses override what they need. */
public abstract class AppStateListener implements AppForegroundListener {

    /**
     * The two app-level events come first and both do nothing here, so a subclass that overrides
     * neither gets no foreground changes.
     */
    @Override
    public void onAppReturnedToForeground(Activity activity) {
    }

    @Override
    public void onAppSentToBackground(Activity activity) {
    }

    /**
     * The activity lifecycle callbacks below are empty as well, so an override need not call
     * super.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
