/*
 * Extends the platform's activity lifecycle callbacks with hooks for the whole app moving to the
 * foreground or background.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.app.Application;

public interface AppForegroundListener extends Application.ActivityLifecycleCallbacks {
    
    void onAppReturnedToForeground (Activity activity);
    
    void onAppSentToBackground (Activity activity);
}
