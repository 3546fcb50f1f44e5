/*
 * Keeps one monitor per web view in a weak map. Construction reads the view's current client,
 * installs a forwarding client whose hooks update the loaded flag and fan out to the listeners,
 * enables JavaScript and exposes postMessage to page scripts. Because the listener list is
 * copy-on-write, listeners can be added or removed from any thread while callbacks iterate over
 * it.
 */
package com.dralatec.traceback.ads;

import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches one web view for its listeners: page starts, page loads and resources through a
 * ForwardingWebViewClient put in front of the web view's own client, and the injected script's
 * messages through a JavaScript interface under the given name.
 */
final class WebViewMonitor {

    /**
     * Weak keys do not by themselves keep a web view alive; all access goes through the
     * synchronized getInstance.
     */
    private static final Map<WebView, WebViewMonitor> monitors = new WeakHashMap<WebView, WebViewMonitor>();

    private final WeakReference<WebView> webView;
    private final String name;
    private final WebViewClient originalClient;
    private final List<WebViewListener> listeners = new CopyOnWriteArrayList<WebViewListener>();
    private volatile boolean loaded;

    /** The monitor of a web view; with useCache an existing one is reused. */
    static synchronized WebViewMonitor getInstance(WebView view, String name, boolean useCache) {
        // Without useCache, a fresh monitor is built and replaces any cached one, which wraps the
        // view's client again.
        WebViewMonitor monitor = useCache ? monitors.get(view) : null;
        if (monitor == null) {
            monitor = new WebViewMonitor(view, name);
            monitors.put(view, monitor);
        }
        return monitor;
    }

    private WebViewMonitor(WebView view, String name) {
        this.webView = new WeakReference<WebView>(view);
        this.name = name;
        WebViewClient current = null;
        try {
            // If reading the client fails, the error is logged and null is kept, so the forwarding
            // client gets no original client and getClientHolder later yields null.
            current = WebViewHelper.getWebViewClient(view);
        } catch (Throwable e) {
            ErrorLogger.logDebug(name, String.valueOf(e), e);
        }
        this.originalClient = current;
        view.setWebViewClient(new ForwardingWebViewClient(current, new WebViewClient() {
            @Override
            public void onPageStarted(WebView page, String url, Bitmap favicon) {
                // Reset on every page start, so isLoaded is true only between a page finishing and
                // the next one starting.
                loaded = false;
                for (WebViewListener listener : listeners) {
                    listener.onPageStarted2(page, url);
                }
            }

            @Override
            public void onPageFinished(WebView page, String url) {
                loaded = true;
                for (WebViewListener listener : listeners) {
                    listener.onPageReady(page);
                }
            }

            @Override
            public void onLoadResource(WebView page, String url) {
                for (WebViewListener listener : listeners) {
                    // The emulator flag is recomputed from the Build fields for every resource.
                    listener.onLoadResult(page, url, isEmulator());
                }
            }
        }));
        view.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach postMessage under this name; the @JavascriptInterface annotation is
        // what exposes the method to scripts on newer Android versions.
        view.addJavascriptInterface(this, name);
    }

    /** A message from the injected script. */
    @JavascriptInterface
    public void postMessage(String message) {
        // The view may already have been collected, in which case listeners receive null; this
        // method runs on the WebView's JavaScript bridge thread, not the main thread.
        WebView view = webView.get();
        for (WebViewListener listener : listeners) {
            listener.onScriptResult(view, name, message);
        }
    }

    private static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic") || Build.PRODUCT.contains("sdk");
    }

    void addListener(WebViewListener listener) {
        listeners.add(listener);
    }

    void removeListener(WebViewListener listener) {
        listeners.remove(listener);
    }

    WebView getWebView() {
        return webView.get();
    }

    boolean isLoaded() {
        return loaded;
    }

    /** Gives the web view's own client. */
    WebViewClientProvider getClientHolder() {
        return new WebViewClientProvider() {
            @Override
            public WebViewClient createWebViewClient() {
                return originalClient;
            }
        };
    }
}
