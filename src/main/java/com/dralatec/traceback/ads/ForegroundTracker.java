/*
 * Turns activity lifecycle events from the ActivityTracker singleton into debounced background and
 * foreground callbacks on the main thread. A pause schedules a report 500 ms later, and any
 * create, start or resume arriving within that time cancels it, so moving between the app's own
 * activities reports nothing. Once the delayed pause report has fired, the next resume reports the
 * return. dispose cancels pending work and unregisters from the tracker.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.dralatec.traceback.SafeRunnable;

public final class ForegroundTracker {
    /**
     * Set only after a delayed pause report fires; the next resume clears it and reports exactly
     * once.
     */
    boolean pendingForeground = false;
    ActivityStateListener listener;
    private AppForegroundListener callbacks;
    private Handler handler;

    public ForegroundTracker(ActivityStateListener activityStateListener) {
        this.listener = activityStateListener;
        this.handler = new Handler(Looper.getMainLooper());
        callbacks = new AppStateListener() {
            public final void onActivityStarted(Activity paramActivity) {
                handler.removeCallbacksAndMessages(null);
            }

            public final void onActivityCreated(Activity paramActivity, Bundle paramBundle) {
                handler.removeCallbacksAndMessages(null);
            }

            public final void onActivityResumed(Activity paramActivity) {
                if (pendingForeground) {
                    pendingForeground = false;
                    if (listener != null) {
                        listener.onActivityResumed(paramActivity);
                    }
                }
                handler.removeCallbacksAndMessages(null);
            }

            public final void onActivityPaused(final Activity paramActivity) {
                // Example: if A pauses at t=0 and B resumes at t=200, the resume removes this post
                // before 500 ms and the listener hears nothing.
                handler.postDelayed(new SafeRunnable() {
                    public final void safeRun() {
                        pendingForeground = true;
                        if (listener != null) {
                            listener.onActivityPaused(paramActivity);
                        }
                    }
                }, 500L);
            }
        };

        ActivityTracker.getInstance().addListener(callbacks);
    }

    public final void dispose() {
        this.handler.removeCallbacksAndMessages(null);
        if (this.callbacks != null) {
            ActivityTracker.getInstance().removeListener(this.callbacks);
            this.callbacks = null;
        }
    }
}
