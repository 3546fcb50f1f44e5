/*
 * Every AdCallbackSource callback is empty, so events reaching this listener are dropped. owner is
 * never read.
 */
package com.welrenex;

public class AdEventAdapter implements AdCallbackSource.Listener {

	public final AdHolder owner;

	public AdEventAdapter(AdHolder owner) {
		this.owner = owner;
	}

	@Override
	public void adLoaded() {
	}

	@Override
	public void adFinished(boolean r) {
	}

	@Override
	public void adClicked() {
	}

	@Override
	public void adDismissed() {
	}
}
