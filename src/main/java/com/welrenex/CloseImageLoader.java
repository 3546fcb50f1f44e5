/*
 * Fetches a BitmapDrawable through SdkContext for host.g and posts a CloseImageCallback that
 * carries it to host.a.
 */
package com.welrenex;

import android.graphics.drawable.BitmapDrawable;

public class CloseImageLoader implements Runnable {

	public final CloseImageHost host;

	public CloseImageLoader(CloseImageHost host) {
		this.host = host;
	}

	@Override
	public void run() {
		try {
			Object image = SdkContext.n(host.g).e.a();
			final BitmapDrawable bmp = ((ImageHoldler) image).a();

			host.a.post(new CloseImageCallback(this, bmp));

		} catch (final ConvertException e) {
			SdkContext.a().logWarn("<VideoPlayer><4>, couldn't load close", e);
		}
	}
}
