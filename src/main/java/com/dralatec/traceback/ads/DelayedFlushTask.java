/*
 * Posted by checkCompletion after the batch timeout, this flushes the batch as timed out unless it
 * was already sent.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class DelayedFlushTask extends SafeRunnable {
    private StatusBatcher batcher;

    DelayedFlushTask(StatusBatcher batcher) {
        this.batcher = batcher;
    }

    @Override
    public final void safeRun() {
        if (!batcher.sent) {
            batcher.flush(true);
        }
    }
}
