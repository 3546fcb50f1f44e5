/*
 * Owner of an MRAID WebView (marker).
 */
package com.welrenex;

public interface WebViewOwner {
}
