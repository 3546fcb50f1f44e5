/*
 * Adapts the Object-typed JsonFieldWriter callbacks to typed WebView hooks that do nothing until a
 * subclass overrides them. Each callback casts its second argument to WebView and its last to View
 * before forwarding, so a wrong type throws ClassCastException and null arrives as null; the
 * four-argument forms pass their third argument on uncast. Three-argument and four-argument
 * overloads of the same name reach unrelated hooks, so the mapping below must be checked before
 * adding an override.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

/** Empty WebView hooks for subclasses; the interface callbacks cast their arguments and forward here. */
public class WebViewTracker implements JsonFieldWriter {
    public void onWebViewAttached(JSONObject context, WebView webView, View root) {
    }

    public void onWebViewTouched(JSONObject context, WebView webView, View root) {}

    public void onWebViewTouchedWith(JSONObject context, WebView webView, Object touchEvent, View root) {}

    public void onWebViewDetached(JSONObject context, WebView webView, View root) {}

    public void onWebViewDetachedWith(JSONObject context, WebView webView, Object extra, View root) {}

    public void onWebViewResumedHook(JSONObject context, WebView webView, View root) {}

    public void onWebViewChangedHook(JSONObject context, WebView webView, View root){}

    public void onWebViewResumedWithHook(JSONObject context, WebView webView, Object action, View root) {}

    @Override
    public void putValue(JSONObject value, Object _self, Object _root) {
        WebView _self1 = (WebView) _self;
        View _root1 = (View) _root;
        onWebViewTouched(value, _self1, _root1);
    }

    @Override
    public void putValue(JSONObject value, Object _self, Object _arg1, Object _root) {
        WebView _self1 = (WebView) _self;
        View _root1 = (View) _root;
        onWebViewResumedWithHook(value, _self1, _arg1, _root1);
    }

    @Override
    public void putIfAbsent(JSONObject value, Object _self, Object _root) {
        WebView _self1 = (WebView) _self;
        View _root1 = (View) _root;
        onWebViewDetached(value, _self1, _root1);
    }

    @Override
    public void putIfAbsent(JSONObject value, Object _self, Object _arg1, Object _root) {
        WebView _self1 = (WebView) _self;
        View _root1 = (View) _root;
        onWebViewTouchedWith(value, _self1, _arg1, _root1);
    }

    @Override
    public void putNested(JSONObject value, Object _self, Object _root) {
        WebView _self1 = (WebView) _self;
        View _root1 = (View) _root;
        onWebViewChangedHook(value, _self1, _root1);
    }

    @Override
    public void putNested(JSONObject value, Object _self, Object _arg1, Object _root) {
        WebView _self1 = (WebView) _self;
        View _root1 = (View) _root;
        onWebViewDetachedWith(value, _self1, _arg1, _root1);
    }

    @Override
    public void putRaw(JSONObject value, Object _self, Object _root) {
        WebView _self1 = (WebView) _self;
        View _root1 = (View) _root;
        onWebViewAttached(value, _self1, _root1);
    }

    @Override
    public void putSafe(JSONObject value, Object _self, Object _root) {
        WebView _self1 = (WebView) _self;
        View _root1 = (View) _root;
        onWebViewResumedHook(value, _self1, _root1);
    }

    /** A window view of an activity matched the handler's condition. */
    public void onWindowView(JSONObject data, View view, Activity activity) {
    }
}
