/*
 * Starts a four-step flush: a background AdFlushStep, a main-thread AdFlushPost, an AdFlushNotify
 * on the connector handler, then the callback on the main thread, with each step linked back here.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class AdFlushTask extends SafeRunnable {
    final AdController2 controller;
    final Runnable callback;

    AdFlushTask(AdController2 controller, Runnable callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void safeRun() {
        ThreadUtil.postToBackground(new AdFlushStep(this));
    }
}
