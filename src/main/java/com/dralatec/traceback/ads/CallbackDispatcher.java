/*
 * Fans one script callback out to the ad context three times: it dispatches the event directly,
 * then queues two deferred re-dispatches through onCallbackReceived, first with the flag false and
 * then with it true.
 */
package com.dralatec.traceback.ads;

import java.util.List;

final class CallbackDispatcher implements ScriptContext {
    final AdContext adContext;

    CallbackDispatcher(AdContext adContext) {
        this.adContext = adContext;
    }

    @Override
    public final void dispatchCallback(final String eventName, final List<Object> arguments) {
        this.adContext.dispatchEvent(eventName, true, false, arguments);
        this.adContext.onCallbackReceived(new DeferredCallbackRunnable(this, eventName, false, arguments), false);
        this.adContext.onCallbackReceived(new DeferredCallbackRunnable(this, eventName, true, arguments), true);
    }
}
