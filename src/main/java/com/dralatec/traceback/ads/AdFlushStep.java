/*
 * Runs on the background thread that AdFlushTask posts it to, then moves the flush back to the
 * main thread as an AdFlushPost.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class AdFlushStep extends SafeRunnable {
    final AdFlushTask task;

    AdFlushStep(AdFlushTask task) {
        this.task = task;
    }

    @Override
    public final void safeRun() {
        ThreadUtil.postToMainThread(new AdFlushPost(this));
    }
}
