/*
 * Puts an observing client in front of a web view's own client. Page start, page finish and
 * resource loads go first to the observer and then on to the primary client or the base class. URL
 * overriding and errors reach the primary client alone. The observer's result never changes what
 * the web view does.
 */
package com.dralatec.traceback.ads;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebViewClient that tells an observer (fallback) of each page event, then hands the event on
 * to the web view's own client (primary), or to the default behaviour when it has none.
 */
public final class ForwardingWebViewClient extends WebViewClient {

    private final WebViewClient primaryClient;
    private final WebViewClient fallbackClient;

    /**
     * primaryClient may be null, which sends events to the WebViewClient defaults. fallbackClient
     * is called without a null check, so it is expected to be set.
     */
    public ForwardingWebViewClient(WebViewClient primaryClient, WebViewClient fallbackClient) {
        this.primaryClient = primaryClient;
        this.fallbackClient = fallbackClient;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The observer runs first, and anything it throws is logged with the url and dropped, so a
        // failing observer never keeps the event from the primary client. A null fallbackClient
        // ends up here too, as a logged NullPointerException.
        try {
            fallbackClient.onPageStarted(view, url, favicon);
        } catch (Throwable e) {
            ErrorLogger.logDebug(ForwardingWebViewClient.class.getSimpleName(), url, e);
        }
        // With no primary client, the base WebViewClient behaviour runs instead, as it would for a
        // web view that had no client of its own.
        if (primaryClient != null) {
            primaryClient.onPageStarted(view, url, favicon);
        } else {
            super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        try {
            fallbackClient.onPageFinished(view, url);
        } catch (Throwable e) {
            ErrorLogger.logDebug(ForwardingWebViewClient.class.getSimpleName(), url, e);
        }
        if (primaryClient != null) {
            primaryClient.onPageFinished(view, url);
        } else {
            super.onPageFinished(view, url);
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        try {
            fallbackClient.onLoadResource(view, url);
        } catch (Throwable e) {
            ErrorLogger.logDebug(ForwardingWebViewClient.class.getSimpleName(), url, e);
        }
        if (primaryClient != null) {
            primaryClient.onLoadResource(view, url);
        } else {
            super.onLoadResource(view, url);
        }
    }

    /**
     * Only the primary client decides whether a URL load is overridden, and the observer is not
     * told of it; without a primary client, the base class answers.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (primaryClient != null) {
            return primaryClient.shouldOverrideUrlLoading(view, request);
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    /**
     * Load errors bypass the observer and go straight to the primary client, or to the base class
     * when there is none.
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (primaryClient != null) {
            primaryClient.onReceivedError(view, request, error);
        } else {
            super.onReceivedError(view, request, error);
        }
    }
}
