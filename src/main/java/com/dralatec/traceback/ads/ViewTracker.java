/*
 * Process-wide singleton that keeps a list of currently known views and reports changes to
 * registered listeners. Each time FrameDispatcher fires the layout callback, the tracker compares
 * ListenerReflector's current child views with the stored list. Views that are new are reported as
 * attached, and views that have gone are reported as detached. Adding a listener registers the
 * layout callback with FrameDispatcher, and removing the last listener unregisters it.
 */
package com.dralatec.traceback.ads;

import android.view.View;

import androidx.annotation.MainThread;

import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.List;

public final class ViewTracker {
    private static ViewTracker instance;
    /**
     * Holds the views last reported as attached, in the order they were first seen.
     */
    private List<View> currentViews = new java.util.ArrayList();
    /**
     * Scratch list, used only during a diff, that ends up holding the views that disappeared.
     */
    private List<View> previousViews = new java.util.ArrayList();
    private List<ViewListener> listeners = new ArrayList();
    private VoidCallback layoutListener;
    
    private ViewTracker() {
        final ViewTracker instance = this;
        this.layoutListener = new VoidCallback() {
            @Override
            public final void onComplete() {
                // Worked example: currentViews is [A, B] and the child views are [B, C].
                // previousViews starts as [A, B], and removing B leaves [A]. C is new, so it is
                // added and reported attached. A is then removed and reported detached, leaving
                // currentViews as [B, C].
                final List<View> views = ListenerReflector.getChildViews();
                instance.previousViews.clear();
                instance.previousViews.addAll(instance.currentViews);
                for (int i = 0; i < views.size(); i++) {
                    final View view = views.get(i);
                    instance.previousViews.remove(view);
                    if (!instance.currentViews.contains(view)) {
                        instance.currentViews.add(view);
                        instance.notifyViewAttached(view);
                    }
                }
                // Detach notices go out only after all attach notices for this pass.
                for (int j = 0; j < instance.previousViews.size(); j++) {
                    final View view2 = instance.previousViews.get(j);
                    instance.currentViews.remove(view2);
                    instance.notifyViewDetached(view2);
                }
                instance.previousViews.clear();
            }
        };
    }

    public synchronized static ViewTracker getInstance() {
        if (ViewTracker.instance == null) {
            ViewTracker.instance = new ViewTracker();
        }
        return ViewTracker.instance;
    }

    public final void addListener(final ViewListener listener) {
        synchronized (this) {
            this.listeners.add(listener);
        }
        FrameDispatcher.getInstance().addListener(this.layoutListener);
        // Replays the views already tracked to the new listener alone, on the main thread, so it
        // starts with the same picture as existing listeners.
        ThreadUtil.runOnMainThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                for (final View view : ViewTracker.this.currentViews) {
                    listener.onViewAttached(view);
                }
            }
        });
    }

    public final void removeListener(final ViewListener viewListener) {
        synchronized (this) {
            this.listeners.remove(viewListener);
            // Frame callbacks stop once nobody is listening. currentViews is kept, so a later
            // listener is replayed the last known views.
            if (this.listeners.size() == 0) {
                FrameDispatcher.getInstance().removeListener(this.layoutListener);
            }
        }
    }

    @MainThread
    private synchronized void notifyViewAttached(final View view) {
        for (final ViewListener viewListener : this.listeners) {
            viewListener.onViewAttached(view);
        }
    }

    @MainThread
    private synchronized void notifyViewDetached(final View view) {
        for (final ViewListener viewListener : this.listeners) {
            viewListener.onViewDetached(view);
        }
    }
}
