// Stand-in for the HyprMX SDK (not rebuilt): only the members the code calls.
package com.hyprmx.android.sdk.activity;

public class HyprMXWebView {
}
