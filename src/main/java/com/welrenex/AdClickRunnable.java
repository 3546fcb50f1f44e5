/*
 * Reports a click: it looks up the AdEventsListener that PostitialSpace keeps for
 * adClickHolder.slot.space and calls adClicked on it.
 */
package com.welrenex;

import com.welrenex.android.AdEventsListener;

public class AdClickRunnable implements Runnable {
	public final AdClickHolder adClickHolder;

	public AdClickRunnable(AdClickHolder adClickHolder) {
		this.adClickHolder = adClickHolder;
	}

	@Override
	public void run() {

		AdEventsListener listener2 = PostitialSpace.getAdEventsListener(adClickHolder.slot.space);

		listener2.adClicked();

	}

}
