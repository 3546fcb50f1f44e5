/*
 * Adapts any plain Runnable to SafeRunnable by delegating safeRun to run, so it can be queued
 * wherever a SafeRunnable is required.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

/**
 * Runs the wrapped {@link Runnable} as a {@link SafeRunnable}.
 */
final class RunnableWrapper extends SafeRunnable {
    private Runnable task;

    RunnableWrapper(Runnable task) {
        this.task = task;
    }

    @Override
    public final void safeRun() {
        task.run();
    }
}
