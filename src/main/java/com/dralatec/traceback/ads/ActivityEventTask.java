/*
 * Carries one event name and argument list from ActivityLifecycleTracker to the connector thread,
 * where safeRun hands them back to the tracker's sendEvent.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.List;

/**
 * Task that sends an Activity event again on the connector thread.
 */
final class ActivityEventTask extends SafeRunnable {

    private ActivityLifecycleTracker owner;

    private String eventName;
    private List arguments;

    ActivityEventTask(ActivityLifecycleTracker owner,
                                   String eventName, List arguments) {
        this.owner = owner;
        this.eventName = eventName;
        this.arguments = arguments;
    }

    @Override
    public final void safeRun() {
        // Passing false marks this as the deferred copy of an event already sent once with true.
        owner.sendEvent(eventName, false, this.arguments);
    }
}
