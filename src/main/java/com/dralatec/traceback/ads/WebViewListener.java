/*
 * Receives a WebViewMonitor's callbacks: page start and finish, each loaded resource with an
 * emulator flag, and each message the injected script posts.
 */
package com.dralatec.traceback.ads;

import android.webkit.WebView;

public abstract interface WebViewListener {
    public abstract void onLoadResult(WebView paramWebView, String paramString1, boolean paramBoolean);

    public abstract void onScriptResult(WebView paramWebView, String paramString1, String paramString2);

    public abstract void onPageStarted2(WebView paramWebView, String paramString);

    public abstract void onPageReady(WebView paramWebView);
}
