/*
 * Polls the tasks belonging to this app through ActivityManager.getAppTasks. For each task whose
 * base activity is in this app's package, it passes the task's top activity into the detection
 * logic that TaskPoller shares with its other subclasses.
 */
package com.dralatec.traceback.ads;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import androidx.annotation.RequiresApi;

import java.util.Iterator;

@RequiresApi(api = 23)
public final class AppTaskPoller extends TaskPoller {
    public AppTaskPoller(Context context, AppStateListener2 listener) {
        super(context, listener);
    }

    @Override
    public final void checkTasks() {
        ActivityManager.AppTask appTask;
        Iterator<ActivityManager.AppTask> it = this.activityManager.getAppTasks().iterator();
        while (it.hasNext()) {
            appTask = it.next();
            ActivityManager.RecentTaskInfo taskInfo = appTask.getTaskInfo();
            // Tasks with no info or no base activity are skipped, and package names are compared
            // case-insensitively.
            if (taskInfo != null && taskInfo.baseActivity != null && isSamePackage(taskInfo.baseActivity.getPackageName())) {
                ComponentName componentName = taskInfo.baseActivity;
                onComponentChanged(taskInfo.topActivity);
            }
        }

    }
}
