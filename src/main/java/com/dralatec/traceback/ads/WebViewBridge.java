/*
 * Connects WebViews to a tracing chain. attach wraps each view in a WebViewMonitor, registers a
 * WebViewCallback on it and listens for layout changes, so the tracking script is injected again
 * when a loaded view relays out. The first attached monitor becomes the primary holder that
 * getWebView and getClientProvider read. putNested and putSafe cast the view and data and adjust
 * the event object before handing it to TraceChain. init must run before injection can happen,
 * since it sets the script injector and the enabled flag.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WebViewBridge<T> extends TraceChain implements View.OnLayoutChangeListener {

    private static long decodeKey = 7264369669157134903L;

    /**
     * Weak keys let an otherwise unreferenced WebView drop out along with its monitor; containsKey
     * on this map also stops the same view from being attached twice.
     */
    private Map<WebView, WebViewMonitor> holders;
    WebViewMonitor holder;
    private ScriptInjector viewTracker;
    private String interfaceName;
    private boolean useCache;
    private boolean enabled;
    boolean trackAll;
    List<String> urlPrefixes;
    private List<WebViewListener> listeners;

    public WebViewBridge() {
        holders = new WeakHashMap<WebView, WebViewMonitor>();
        listeners = new ArrayList<WebViewListener>();
    }

    @Override
    public final void putNested(JSONObject object, Object view, Object data) {
        // Delegates to putViewEvent, which calls the parent's putNested, so this override does not
        // recurse.
        putViewEvent(object, (WebView) view, (T) data);
    }

    @Override
    public final void putSafe(JSONObject object, Object view, Object data) {
        WebView webView = (WebView) view;
        // The reserved key is removed before the parent's putSafe sees the object.
        object.remove(Keys.RESERVED);
        super.putSafe(object, webView, (T) data);
    }

    final void init(String scriptName, List<String> urlPrefixes, boolean enabled, boolean useCache, boolean trackAll) {
        this.enabled = enabled;
        this.useCache = useCache;
        this.viewTracker = new ScriptInjector(scriptName);
        this.trackAll = trackAll;
        this.urlPrefixes = urlPrefixes;
    }

    public final void release() {
        // Every callback is removed from every monitor, not only from the monitor it was added to;
        // the collections are cleared afterwards so later attach calls start fresh.
        for (WebView wv: this.holders.keySet()) {
            wv.removeOnLayoutChangeListener(this);
            WebViewMonitor wm = this.holders.get(wv);
            for (WebViewListener c: this.listeners) {
                wm.removeListener(c);
            }
        }
        this.listeners.clear();
        this.holder = null;
        this.holders.clear();
    }

    public final void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public final String getInterfaceName(Object unused) {
        return this.interfaceName;
    }

    /** A traced event's id is the bridge's interface name. */
    @Override
    protected final String extractId(Object view) {
        return getInterfaceName(view);
    }

    public final WebView getWebView() {
        return (this.holder == null) ? null : this.holder.getWebView();
    }

    public final void attach(WebView webView) {
        if ((webView != null) && (!this.holders.containsKey(webView))) {
            WebViewMonitor holder = WebViewMonitor.getInstance(webView, decode("").intern(), this.useCache);
            // Only the first monitor attached becomes the primary holder; later ones live only in
            // holders.
            if (this.holder == null) {
                this.holder = holder;
            }
            this.holders.put(webView, holder);
            WebViewCallback callback = new WebViewCallback(this);
            this.listeners.add(callback);
            holder.addListener(callback);
            // Runs after the put so injectTracker can find the monitor.
            this.injectTracker(webView);
            webView.addOnLayoutChangeListener(this);
        }
    }

    public final void attachAll(List<WebView> webViews) {
        if (webViews != null) {
            Iterator<WebView> it = webViews.iterator();
            while (it.hasNext()) {
                attach(it.next());
            }
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Any Throwable is logged rather than thrown out of the layout pass.
        try {
            if (v instanceof WebView) {
                WebView wv = (WebView) v;
                if (this.holders.containsKey(wv)) {
                    this.injectTracker(wv);
                }
            }
        } catch (
                Throwable e
                ) {
            Logger.logDebug(decode("").intern(), decode("").intern(), e);
        }
    }

    abstract T getViewData(WebView view);

    void injectTracker(WebView view) {
        WebViewMonitor holder = this.holders.get(view);
        // Injection is skipped while disabled or until the monitor reports its page loaded; a
        // later layout change retries it.
        if (!this.enabled) {
        } else if (!holder.isLoaded()) {
        } else {
            this.viewTracker.inject(view);
        }
    }

    static JSONObject parseJson(String content) {
        // Null content throws inside the try and, like any decode or parse failure, yields an
        // empty object, so callers never get null.
        try {
            if (content.startsWith(decode("").intern())) {
                // The first character is dropped before URL-decoding the rest.
                String s = URLDecoder.decode(content.substring(1), decode("").intern());
                if (!TextUtils.isEmpty(s)) {
                    return new JSONObject(s);
                }
            }
        } catch (Exception e) {
            ErrorReporter.logErrorUnchecked(decode("").intern(), decode("").intern(), e);
        }
        return new JSONObject();
    }

    public final void putViewEvent(JSONObject object, WebView view, T data) {
        if (view != null) {
            try {
                // True only when the view has a window token, meaning it is attached to a window;
                // if the put fails the flag is simply absent.
                object.put(Keys.ATTACHED, view.getWindowToken() != null);
            } catch (JSONException ignore) {
                // the flag is left out when it cannot be written
            }
        }
        super.putNested(object, view, data);
    }

    static WebViewClientProvider getClientProvider(WebViewBridge b) {
        // Null when nothing has been attached or after release cleared the primary holder.
        return (b.holder == null) ? null : b.holder.getClientHolder();
    }

    // Decodes an obfuscated string literal.
    private static String decode(String in) {
        char[] chars = in != null ? in.toCharArray() : null;
        char key = chars[0];
        char[] result = new char[chars.length - 1];
        for (int i = 1; i < chars.length; i++) {
            // Each character after the first is XORed with its index times the first character and
            // with decodeKey, so the output is one character shorter than the input.
            result[i - 1] = (char) (chars[i] ^ i * key ^ decodeKey);
        }
        return new String(result);
    }
}
