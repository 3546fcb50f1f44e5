package com.dralatec.traceback.ads;

/**
 * Callbacks for ad listeners owned by a connector.
 */
public interface LifecycleListener
{
    /**
     * Called when the connector shuts down.
     */
    void release();

    /**
     * Called after the connector has received its web view JS.
     */
    void onLoaded();
}
