/*
 * Fetches a BitmapDrawable through SdkContext for host.sdkContext and posts a CloseImageCallback that
 * carries it to host.closeButton.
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
			Object image = SdkContext.n(host.sdkContext).closeImage.load();
			final BitmapDrawable bmp = ((ImageHoldler) image).getDrawable();

			host.closeButton.post(new CloseImageCallback(this, bmp));

		} catch (final ConvertException e) {
			SdkContext.getLog().warn("<VideoPlayer><4>, couldn't load close", e);
		}
	}
}
