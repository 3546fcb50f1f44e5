/*
 * Handles AdColony banner callbacks and pushes the outcome into the loader's pending holder. A
 * fill pushes a PostitialManager wrapping the view, and a miss pushes a NotFilledCallback.
 */
package com.welrenex;

import com.adcolony.sdk.AdColonyAdView;
import com.adcolony.sdk.AdColonyAdViewListener;
import com.adcolony.sdk.AdColonyZone;

public class AdColonyBannerListener extends AdColonyAdViewListener {
	
	public final AdEventSink listener;
	public final BannerLoader loader;
	
	public AdColonyBannerListener(BannerLoader loader, AdEventSink listener) {
		this.loader = loader;
		this.listener = listener;
	}

	@Override
	public void onRequestFilled(AdColonyAdView view) {
		AdColonyLog.getLog().debug("adcolony banner load success " + view.getZoneId());
		ClickCallback clickCallback = new ClickCallback(this);
		// The fill time is taken here and passed to the PostitialManager.
		long timeMs = System.currentTimeMillis();
		PostitialManager postitialManager = new PostitialManager(timeMs,
				clickCallback, new ViewWrapper(AdColonyLog.forContext(loader.context), view), listener, new FailureCallback(this));
		loader.pending.push(postitialManager);
	}

	@Override
	public void onRequestNotFilled(AdColonyZone zone) {
		AdColonyLog.getLog().debug("adcolony banner load failed " + zone.getZoneID());
		loader.pending.push(new NotFilledCallback(this));
	}
	
	@Override
	public void onClicked(AdColonyAdView view) {
		AdColonyLog.getLog().debug("adcolony banner clicked " + view.getZoneId());
		// Clicks only record AD_CLICKED on the event sink; nothing is pushed to the loader.
		listener.record("AD_CLICKED", "true");
	}
}
