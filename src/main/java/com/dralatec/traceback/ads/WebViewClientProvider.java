/*
 * Declares one factory method that returns a WebViewClient for callers.
 */
package com.dralatec.traceback.ads;

import android.webkit.WebViewClient;

public abstract interface WebViewClientProvider {
    public abstract WebViewClient createWebViewClient();
}
