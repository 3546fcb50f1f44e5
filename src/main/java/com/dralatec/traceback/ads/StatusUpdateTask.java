/*
 * Sets a new mode on one batched status: when run, it looks up the key in the batcher's statuses
 * map and changes that Outcome, or does nothing if the key is absent.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class StatusUpdateTask extends SafeRunnable {
    private StatusBatcher batcher;
    private String key;
    private Outcome.Mode mode;

    StatusUpdateTask(StatusBatcher batcher, String key, Outcome.Mode mode) {
        this.batcher = batcher;
        this.key = key;
        this.mode = mode;
    }

    @Override
    public final void safeRun() {
        Outcome outcome = batcher.statuses.get(key);
        if (outcome != null) {
            outcome.setMode(this.mode);
        }
    }
}
