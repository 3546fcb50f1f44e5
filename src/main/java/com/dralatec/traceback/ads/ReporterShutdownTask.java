/*
 * Wraps a single shutdown call on one Reporter so that it can be queued as a SafeRunnable, and it
 * holds that reporter until the task runs.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

/**
 * Shuts down the reporter {@link #executor}.
 */
final class ReporterShutdownTask extends SafeRunnable {
    private Reporter executor;

    ReporterShutdownTask(Reporter executor) {
        this.executor = executor;
    }

    @Override
    public final void safeRun() {
        executor.shutdown();
    }
}
