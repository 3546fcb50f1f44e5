package com.welrenex;

/**
 * Runnable that tells the listener on the given handler's tracker that the ad was clicked.
 */
public class AdClickNotifier implements Runnable {

	public final ColonyAdHandler adHolder;

	public AdClickNotifier(ColonyAdHandler adHolder) {
		this.adHolder = adHolder;
	}

	@Override
	public void run() {

		ColonyTracker.getListener(adHolder.tracker).adClicked();

	}

}
