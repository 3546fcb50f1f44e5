/*
 * Owner of an ad WebView's chrome client (marker).
 */
package com.welrenex;

public interface WebHost {
}
