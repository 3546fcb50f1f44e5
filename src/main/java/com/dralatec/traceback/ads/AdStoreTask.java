/*
 * Sets the kind of the Outcome registered under one key; the kind decides which target, label and
 * extra fields the batch JSON carries.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class AdStoreTask extends SafeRunnable {
    private StatusBatcher batcher;
    private String key;
    private Outcome.Kind kind;

    AdStoreTask(StatusBatcher batcher, String key, Outcome.Kind kind) {
        this.batcher = batcher;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public final void safeRun() {
        Outcome outcome = batcher.statuses.get(key);
        // Unknown keys are ignored.
        if (outcome != null) {
            outcome.setKind(this.kind);
        }
    }
}
