/*
 * Deferred job that, once run as a SafeRunnable, builds a WebViewConnector from the stored key and
 * config through AdController.createConnector. It then passes that connector, with the event name,
 * payload id and listener, to AdController.handleAdLoaded with the flag true. AdLoadCallback sends
 * false on the same call.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

import com.dralatec.traceback.SafeRunnable;

/**
 * Creates a connector for the configured key and hands it, together with
 * the {@link #listener}, to the {@link #owner} as a loaded ad.
 */
final class AdLoadTask extends SafeRunnable {
    private AdController owner;
    private Context context;
    private String key;
    private BridgeBase config;
    private String eventName;
    private String payloadId;
    private NetworkAdapter listener;

    /**
     * All seven arguments are stored without checks and read only when safeRun executes, so they
     * must stay valid until the task is run.
     */
    AdLoadTask(AdController owner,
               Context context,
               String key,
               BridgeBase config,
               String eventName,
               String payloadId,
               NetworkAdapter listener) {
        this.owner = owner;
        this.context = context;
        this.key = key;
        this.config = config;
        this.eventName = eventName;
        this.payloadId = payloadId;
        this.listener = listener;
    }

    @Override
    public final void safeRun() {
        final WebViewConnector connector = AdController.createConnector(owner, context, key, config);
        // The connector is built on the previous line because handleAdLoaded takes it as an
        // argument, and the same config reaches both calls.
        AdController.handleAdLoaded(owner, eventName, payloadId, listener, connector, true, config);
    }
}
