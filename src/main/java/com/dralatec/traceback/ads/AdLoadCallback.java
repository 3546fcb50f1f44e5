/*
 * Callback version of AdLoadTask: when a string message arrives, it becomes the base URL for
 * AdController.createConnector, and the resulting connector goes to AdController.handleAdLoaded
 * with the flag false. Each instance is fixed at construction to one owner, event, payload and
 * listener.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

/**
 * Creates a connector for the received value and hands it, together with
 * the {@link #listener}, to the {@link #owner} as a loaded ad.
 */
final class AdLoadCallback implements StringCallback {
    private AdController owner;
    private Context context;
    private BridgeBase config;
    private String eventName;
    private String payloadId;
    private NetworkAdapter listener;

    AdLoadCallback(AdController owner,
                   Context context,
                   BridgeBase config,
                   String eventName,
                   String payloadId,
                   NetworkAdapter listener) {
        this.owner = owner;
        this.context = context;
        this.config = config;
        this.eventName = eventName;
        this.payloadId = payloadId;
        this.listener = listener;
    }

    @Override
    public final void onMessage(String baseUrl) {
        // The incoming baseUrl takes the place of the fixed key that AdLoadTask passes, so each
        // message can target a different connector.
        final WebViewConnector connector = AdController.createConnector(owner, context, baseUrl, config);
        AdController.handleAdLoaded(owner, eventName, payloadId, listener, connector, false, config);
    }
}
