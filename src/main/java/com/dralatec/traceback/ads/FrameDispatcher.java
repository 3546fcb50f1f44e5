/*
 * A process-wide singleton that ties listeners to Choreographer. Adding a listener posts a frame
 * callback if none is pending, and each frame runs every listener, then posts again while any
 * remain. List and flag changes are queued to the main thread through ThreadUtil, and the frame
 * callback is posted from there, so both sides touch the list on one thread without a lock.
 */
package com.dralatec.traceback.ads;

import android.view.Choreographer;

import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.List;

/** Calls its listeners once a frame, on the main thread, while it has any. */
public final class FrameDispatcher implements Choreographer.FrameCallback {

    private static FrameDispatcher instance;

    private final List<VoidCallback> listeners = new ArrayList<VoidCallback>();
    /**
     * True while a frame callback is pending. It stops a second add from posting a duplicate
     * callback, which would run the listeners twice per frame.
     */
    private boolean posted;

    public static synchronized FrameDispatcher getInstance() {
        if (instance == null) {
            instance = new FrameDispatcher();
        }
        return instance;
    }

    public final void addListener(final VoidCallback listener) {
        ThreadUtil.runOnMainThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                listeners.add(listener);
                if (!posted) {
                    posted = true;
                    Choreographer.getInstance().postFrameCallback(FrameDispatcher.this);
                }
            }
        });
    }

    public final void removeListener(final VoidCallback listener) {
        ThreadUtil.runOnMainThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                listeners.remove(listener);
            }
        });
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        // The loop walks a copy, so a listener added or removed during the pass cannot disturb it.
        // A listener removed after the copy is taken still runs once.
        for (VoidCallback listener : new ArrayList<VoidCallback>(listeners)) {
            listener.onComplete();
        }
        // When the list is empty, nothing is posted again and posted goes false, so the next
        // addListener starts the cycle afresh.
        posted = !listeners.isEmpty();
        if (posted) {
            Choreographer.getInstance().postFrameCallback(this);
        }
    }
}
