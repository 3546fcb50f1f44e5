/*
 * Runs five seconds after the first fetch and tries again only when the flag field was found and
 * nothing has been reported yet.
 */
package com.dralatec.traceback.ads;

import android.os.Handler;

import com.dralatec.traceback.SafeRunnable;

final class RetryTask extends SafeRunnable {
    RetryTask(AttributionManager manager, Reporter3 reporter) {
        owner = manager;
        listener = reporter;
    }
    @Override
    public void safeRun() {
        if (!owner.fieldFound) {
            return;
        }

        if (owner.reported) {
            return;
        }

        try {
            owner.attemptCount++;
            owner.fetchAttribution(listener);
            return;
        } catch (Exception e) {
            // Reschedules itself in five seconds only when the fetch throws a runtime exception,
            // up to 20 attempts.
            if (e instanceof RuntimeException && owner.attemptCount < 20) {
                new Handler().postDelayed(this, 5000);
            }
        }
    }

    private AttributionManager owner;
    private Reporter3 listener;
}
