package com.dralatec.traceback.ads;

import org.json.JSONObject;

/**
 * The view-event callback: an event's JSON, the view it concerns (K) and its root or activity
 * (T), with an extra value in the four-argument forms.
 */
public interface JsonFieldWriter<K, T> {

    void putValue(JSONObject json, K view, T root);

    void putValue(JSONObject json, K view, Object extra, T root);

    void putIfAbsent(JSONObject json, K view, T root);

    void putIfAbsent(JSONObject json, K view, Object extra, T root);

    void putNested(JSONObject json, K view, T root);

    void putNested(JSONObject json, K view, Object extra, T root);

    void putRaw(JSONObject json, K view, T root);

    void putSafe(JSONObject json, K view, T root);
}
