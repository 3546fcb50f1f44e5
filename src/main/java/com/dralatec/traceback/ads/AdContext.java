package com.dralatec.traceback.ads;

import android.app.Activity;

import com.dralatec.traceback.ConnectorAdListener;
import com.dralatec.traceback.DralatecConnector;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The runtime of one configured ad entry: the scripts of its page config (through its scope
 * chain), their globals and helpers, and the events the bridges send to them.
 */
public final class AdContext extends AdBridge implements ConnectorAdListener, ScriptContext {

    private FunctionBridge functions;
    private BridgeBase sdk;
    private ScopeChain settings;
    private Map<String, Object> store;
    private AdRequest2 dispatchContext;

    public AdContext(DralatecConnector connector, FunctionBridge functions, BridgeBase sdk,
                     ScopeChain settings, Map<String, Object> template) {
        super(connector);
        this.functions = functions;
        this.sdk = sdk;
        this.settings = settings;
        this.store = new HashMap<String, Object>(functions.getGlobals());
        if (template != null) {
            this.store.putAll(template);
        }
        this.store.put(sdk.getName(), sdk);
        this.dispatchContext = new AdRequest2();
    }

    @Override
    public void initialize() {
    }

    @Override
    public void onLoaded() {
    }

    @Override
    public void release() {
        store.clear();
    }

    /** Runs the script handler named like the event; the sync and main-thread passes run none. */
    public final void dispatchEvent(String name, boolean sync, boolean onMainThread, List<Object> args) {
        if (sync || onMainThread || settings == null) {
            return;
        }
        ActionDispatcher handler = settings.findPolicy(name);
        if (handler != null) {
            handler.evaluate(getDispatchContext(), this, args);
        }
    }

    @Override
    public void broadcastEvent(String name, List<Object> args) {
        dispatchCallback(name, args);
    }

    /** An event from a bridge's wrapped listener: dispatched now, on the connector thread and on the main thread. */
    public final void invoke(String name, List<Object> args) {
        dispatchCallback(name, args);
    }

    @Override
    public void dispatchCallback(String name, List<Object> args) {
        new CallbackDispatcher(this).dispatchCallback(name, args);
    }

    public final String getLogTag() {
        return sdk.getName();
    }

    public final ScopeChain getSettings() {
        return settings;
    }

    public final FunctionCatalog getCatalog() {
        return functions.getCatalog();
    }

    /** A script calls a helper; nothing is kept of it. */
    public final void beginCall() {
    }

    public final ScriptContext getFactory() {
        return this;
    }

    public final Map<String, Object> getStore() {
        return store;
    }

    public final ActionDispatcher getAdDefinition(String name) {
        return settings == null ? null : settings.findPolicy(name);
    }

    public final AdRequest2 getDispatchContext() {
        return dispatchContext;
    }

    /** True when the activity is not one of the ignored ones, so its events are handled. */
    public static boolean isActivityExcluded(Activity activity, List<String> ignored) {
        return ignored == null || !ignored.contains(activity.getClass().getName());
    }
}
