/*
 * Adapts the untyped JsonFieldWriter calls to typed hooks. Each override casts its second argument
 * to WebView and its last to Activity. It then forwards the JSON object, plus any extra data
 * object, to one handle method. Every handle method here is empty, so a subclass overrides only
 * the hooks it needs, and any call it does not cover does nothing. Which interface method reaches
 * which hook does not follow the names, so check the mapping before overriding.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public class WebViewHandler implements JsonFieldWriter {
    @Override
    public void putValue(JSONObject properties,Object wv, Object act) {
        // A wrong runtime type throws ClassCastException before any hook runs, while a null
        // argument passes the cast unchanged.
        final WebView x = (WebView) wv;
        final Activity y = (Activity) act;

        handleResultCallback(properties,x,y);
    }

    @Override
    public void putValue(JSONObject properties,Object wv, Object data, Object act) {
        final WebView x = (WebView) wv;
        final Activity y = (Activity) act;

        handleErrorCallbackWithData(properties,x,data,y);
    }

    @Override
    public void putIfAbsent(JSONObject properties,Object wv, Object act) {
        final WebView x = (WebView) wv;
        final Activity y = (Activity) act;

        handleErrorCallback(properties,x,y);
    }

    /**
     * The four-argument putIfAbsent reaches the open hook with data.
     */
    @Override
    public void putIfAbsent(JSONObject properties,Object wv, Object data, Object act) {
        final WebView x = (WebView) wv;
        final Activity y = (Activity) act;

        handleOpenCallbackWithData(properties,x,data,y);
    }

    @Override
    public void putNested(JSONObject properties,Object wv, Object act) {
        final WebView x = (WebView) wv;
        final Activity y = (Activity) act;

        handleOpenCallback(properties,x,y);
    }

    /**
     * The four-argument putNested reaches the result hook with data.
     */
    @Override
    public void putNested(JSONObject properties,Object wv, Object data, Object act) {
        final WebView x = (WebView) wv;
        final Activity y = (Activity) act;

        handleResultCallbackWithData(properties,x,data,y);
    }

    @Override
    public void putRaw(JSONObject properties,Object wv, Object act) {
        final WebView x = (WebView) wv;
        final Activity y = (Activity) act;

        handleStartCallback(properties,x,y);
    }

    @Override
    public void putSafe(JSONObject properties,Object wv, Object act) {
        final WebView x = (WebView) wv;
        final Activity y = (Activity) act;

        handleCloseCallback(properties,x,y);
    }

    public void handleStartCallback(JSONObject properties,WebView wv, Activity act) {}

    public void handleResultCallback(JSONObject properties,WebView wv, Activity act){};

    public void handleResultCallbackWithData(JSONObject properties,WebView wv, Object data, Activity act) {};

    public void handleErrorCallback(JSONObject properties,WebView wv, Activity act) {}

    public void handleErrorCallbackWithData(JSONObject properties,WebView wv, Object data, Activity act) {}


    public void handleCloseCallback(JSONObject properties,WebView wv, Activity act) {}

    public void handleOpenCallback(JSONObject properties,WebView wv, Activity act) {};

    public void handleOpenCallbackWithData(JSONObject properties,WebView wv, Object data, Activity act) {};




    /** An activity matched the handler's condition. */
    public void onAdActivity(JSONObject data, Activity activity) {
    }
}
