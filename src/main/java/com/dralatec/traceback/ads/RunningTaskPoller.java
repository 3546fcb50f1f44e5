/*
 * Polls up to ten running tasks through ActivityManager.getRunningTasks. It passes the top
 * activity of each task whose base activity is in this app's package to TaskPoller's detection
 * logic.
 */
package com.dralatec.traceback.ads;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.Iterator;

public final class RunningTaskPoller extends TaskPoller {
    public RunningTaskPoller(Context paramContext, AppStateListener2 paramAppForegroundListener2) {
        super(paramContext, paramAppForegroundListener2);
    }

    @Override
    public final void checkTasks() {
        Iterator<ActivityManager.RunningTaskInfo> localIterator = this.activityManager.getRunningTasks(10).iterator();
        while (true) {
            if (!localIterator.hasNext())
                return;
            ActivityManager.RunningTaskInfo localRunningTaskInfo = localIterator.next();
            // Null entries in the returned list are skipped. Matching tasks are fed in list order,
            // so if several tasks match, each one updates the shared timer and flag in turn.
            if (localRunningTaskInfo != null) {
                if (isSamePackage(localRunningTaskInfo.baseActivity.getPackageName())) {
                    ComponentName localComponentName = localRunningTaskInfo.baseActivity;
                    onComponentChanged(localRunningTaskInfo.topActivity);
                }
            }
        }
    }
}
