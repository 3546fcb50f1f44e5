/*
 * Looks up the batched Outcome for one message key and attaches the given connector and flag to it
 * when run.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class AdStoreLoadTask extends SafeRunnable {
    private StatusBatcher batcher;
    private String key;
    private WebViewConnector connector;
    private boolean flag;

    AdStoreLoadTask(StatusBatcher batcher, String key, WebViewConnector connector, boolean flag) {
        this.batcher = batcher;
        this.key = key;
        this.connector = connector;
        this.flag = flag;
    }

    @Override
    public final void safeRun() {
        Outcome outcome = batcher.statuses.get(key);
        // Keys that were never registered are skipped, so the task has no effect on them.
        if (outcome != null) {
            outcome.attach(this.connector, this.flag);
        }
    }
}
