/*
 * Resolves a WebView to the top of its view tree by walking parent links.
 */
package com.dralatec.traceback.ads;

import android.view.View;
import android.webkit.WebView;

final class RootViewFinder extends WebViewBridge {
	@Override
	final Object getViewData(WebView view) {
		View parent = view;
		// Stops at the first parent that is not a View, so the view itself is returned if it is
		// detached.
		while (parent.getParent() instanceof View) {
			parent = (View)parent.getParent();
		}
		return parent;
	}
}
