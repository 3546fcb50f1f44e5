/*
 * Callbacks an implementer receives when an activity is resumed or paused.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;

public interface ActivityStateListener {
    void onActivityResumed (Activity activity);
    
    void onActivityPaused (Activity activity);
}
