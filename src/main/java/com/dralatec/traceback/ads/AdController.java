package com.dralatec.traceback.ads;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The manager under the name its loading and state tasks use (one class with AdController2). */
public final class AdController extends AdController2 {

    AdController(Context context) {
        super(context);
    }

    /** A network's connector, built from its config (or a bare one named by the key). */
    static WebViewConnector createConnector(AdController owner, Context context, String key, BridgeBase bridge) {
        Campaign2 campaign = owner.campaignFor(key);
        Map<String, Object> globals = new HashMap<String, Object>();
        return new WebViewConnector(context, campaign, owner, new FunctionBridge(globals, FunctionCatalog.standard()), bridge);
    }

    /** A connector was made: it is saved and set up on the main thread. */
    static void handleAdLoaded(AdController owner, String eventName, String payloadId, NetworkAdapter adapter,
                               WebViewConnector connector, boolean stored, BridgeBase bridge) {
        ThreadUtil.runOnMainThread(new AdSaveTask(owner, connector, adapter, payloadId, stored, eventName, bridge));
    }

    /** While the library is paused a network waits (PENDING) instead of being flushed. */
    static boolean canShow(AdController owner, String key) {
        return TracebackManager.getInstance().isPaused();
    }

    /** A connector is flushed only when its config gives a version. */
    static boolean isVersionInRange(Reporter reporter, String version) {
        return version != null && version.length() > 0;
    }

    static List<Reporter> adUnitsOf(AdController owner) {
        return owner.adUnits;
    }

    static AdController2 connectorOf(AdController owner) {
        return owner;
    }

    static Map<String, JSONObject> jsonByAdIdOf(AdController owner) {
        return access$6500(owner);
    }

    static StatusBatcher statusBatcherOf(AdController owner) {
        return access$6300(owner);
    }
}
