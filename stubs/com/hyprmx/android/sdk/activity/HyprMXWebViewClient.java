// Stand-in for the HyprMX SDK (not rebuilt): only the members the code calls.
package com.hyprmx.android.sdk.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;

public class HyprMXWebViewClient {

    public interface HyprMXWebViewClientListener {
        void onPageStarted(WebView webView, String url, Bitmap bitMap);
        void onWebViewClientPageFinished(WebView webView, String url);
        void onWebViewClientReceivedError(WebView webView, int number, String text1, String text2);
        boolean shouldOverrideUrlLoading(WebView webView, String url);
    }
}
