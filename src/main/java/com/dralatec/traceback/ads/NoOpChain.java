/*
 * Supplies the terminal writer that TraceChain uses as its fallback, so forwarding ends here and
 * nothing is written to the JSON.
 */
package com.dralatec.traceback.ads;

import org.json.JSONObject;

/**
 * Ends the chain: every call is a no-op.
 */
final class NoOpChain implements JsonFieldWriter {
    /**
     * All eight overloads have empty bodies, so the message, key and value are ignored and nothing
     * is thrown.
     */
    @Override
    public final void putValue(JSONObject json, Object key, Object value) { }

    @Override
    public final void putValue(JSONObject json, Object key, Object extra, Object value) { }

    @Override
    public final void putIfAbsent(JSONObject json, Object key, Object value) { }

    @Override
    public final void putIfAbsent(JSONObject json, Object key, Object extra, Object value) { }

    @Override
    public final void putNested(JSONObject json, Object key, Object value) { }

    @Override
    public final void putNested(JSONObject json, Object key, Object extra, Object value) { }

    @Override
    public final void putRaw(JSONObject json, Object key, Object value) { }

    @Override
    public final void putSafe(JSONObject json, Object key, Object value) { }

}
