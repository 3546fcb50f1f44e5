/*
 * Runs on the main thread after AdFlushStep, then gives an AdFlushNotify to the controller's
 * connector handler, with itself as that notify's route back to the task.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class AdFlushPost extends SafeRunnable {
    final AdFlushStep step;

    AdFlushPost(AdFlushStep step) {
        this.step = step;
    }

    @Override
    public final void safeRun() {
        AdController2.access$6400(step.task.controller)
                .getConnectorHandler()
                .post(new AdFlushNotify(this));
    }
}
