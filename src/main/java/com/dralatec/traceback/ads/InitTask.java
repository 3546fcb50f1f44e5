/*
 * Runs on the main thread, makes a first attribution fetch at once, then schedules a RetryTask
 * five seconds later in case Singular was not yet initialized.
 */
package com.dralatec.traceback.ads;

import android.os.Handler;
import android.os.Looper;

import com.dralatec.traceback.SafeRunnable;

final class InitTask extends SafeRunnable {

    InitTask(AttributionManager manager, Reporter3 reporter) {
        owner = manager;
        listener = reporter;
    }

    @Override
    public void safeRun() {
        owner.fetchAttribution(listener);

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new RetryTask(owner, listener), 5000);
    }

    private AttributionManager owner;
    private Reporter3 listener;
}
