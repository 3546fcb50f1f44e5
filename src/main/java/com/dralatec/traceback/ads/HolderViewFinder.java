/*
 * Resolves a WebView to its activity by delegating to ViewFinder.findActivity.
 */
package com.dralatec.traceback.ads;

import android.webkit.WebView;

final class HolderViewFinder extends WebViewBridge {
	@Override
	final Object getViewData(WebView view) {
		return ViewFinder.findActivity(view);
	}
}
