package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class SetModeTask extends SafeRunnable {
    private StatusBatcher batcher;
    private String key;
    private Outcome.Mode mode;

    SetModeTask(StatusBatcher batcher, String key, Outcome.Mode mode) {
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
