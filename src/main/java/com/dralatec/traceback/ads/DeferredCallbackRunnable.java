/*
 * Holds one queued callback. When run, it re-dispatches the stored event name and arguments
 * through the dispatcher's ad context, with the second flag false and the stored flag third.
 */
package com.dralatec.traceback.ads;

import java.util.List;

final class DeferredCallbackRunnable extends ConnectorCallback {
    private final CallbackDispatcher dispatcher;
    private final String eventName;
    /**
     * Passed as the third dispatchEvent argument. CallbackDispatcher builds one instance with
     * false and one with true for the same event.
     */
    private final boolean callbackFlag;
    private final List arguments;

    DeferredCallbackRunnable(CallbackDispatcher callbackDispatcher, String eventName, boolean callbackFlag, List arguments) {
        this.dispatcher = callbackDispatcher;
        this.eventName = eventName;
        this.callbackFlag = callbackFlag;
        this.arguments = arguments;
    }

    @Override
    public final void safeRun() {
        this.dispatcher.adContext.dispatchEvent(this.eventName, false, this.callbackFlag, this.arguments);
    }
}
