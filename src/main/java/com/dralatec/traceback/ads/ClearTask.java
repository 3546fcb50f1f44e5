/*
 * Tears down a batcher by dropping its handler, status map and listener.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class ClearTask extends SafeRunnable {
    private StatusBatcher batcher;

    ClearTask(StatusBatcher batcher) {
        this.batcher = batcher;
    }

    @Override
    public final void safeRun() {
        // With a null handler, checkCompletion no longer cancels or schedules timeout flushes.
        batcher.handler = null;
        batcher.statuses.clear();
        batcher.statuses = null;
        batcher.listener = null;
    }
}
