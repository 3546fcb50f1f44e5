/*
 * Overrides no callbacks, so it keeps all of WebChromeClient's default behaviour. It only stores
 * its WebHost.
 */
package com.welrenex;

import android.webkit.WebChromeClient;

public class AdWebChromeClient extends WebChromeClient {
	public final WebHost host;

	public AdWebChromeClient(WebHost host) {
		this.host = host;
	}

}
