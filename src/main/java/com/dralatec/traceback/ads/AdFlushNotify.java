/*
 * The last step of the flush chain: it follows its post, step and task links back to the
 * AdFlushTask and posts that task's callback to the main thread.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class AdFlushNotify extends SafeRunnable {
    private AdFlushPost flushPost;

    AdFlushNotify(AdFlushPost flushPost) {
        this.flushPost = flushPost;
    }

    @Override
    public final void safeRun() {
        ThreadUtil.postToMainThread(flushPost.step.task.callback);
    }
}
