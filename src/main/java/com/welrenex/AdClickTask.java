/*
 * Runnable that reports an ad click to the listener held by the given handler's holder.
 */
package com.welrenex;

public class AdClickTask implements Runnable {
	public final AdEventHandler adData;

	public AdClickTask(AdEventHandler adData) {
		this.adData = adData;
	}

	@Override
	public void run() {
		
		AdListenerHolder.getListener(adData.holder).adClicked();
		
	}

}
