/*
 * Every AdEventSource callback is empty, so registering this listener discards all events. owner
 * is kept but never used.
 */
package com.welrenex;

public class AdCallbackAdapter implements AdEventSource.Listener {
	public final AdListenerHolder owner;

	public AdCallbackAdapter(AdListenerHolder owner) {
		this.owner = owner;
	}

	@Override
	public void adLoaded() {
	}

	@Override
	public void adFinished(boolean rewarded) {
	}

	@Override
	public void adClicked() {
	}

	@Override
	public void adDismissed() {
	}

}
