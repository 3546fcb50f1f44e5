/*
 * Ignores reportStart and reportEnd. On reportImpression, it passes the AdView2 to the object returned by
 * PostitialManager.getImpressionHandler(owner).
 */
package com.welrenex;

public class ImpressionListener2 implements AdViewListener {

	public final PostitialManager owner;

	public ImpressionListener2(PostitialManager manager) {
		owner = manager;
	}

	@Override
	public void reportStart(AdView2 adView) {
		return;
	}

	@Override
	public void reportEnd(AdView2 adView) {
		return;
	}

	@Override
	public void reportImpression(AdView2 adView) {

		PostitialManager.getLog().debug("post impresssion");

		PostitialManager.getImpressionHandler(owner).handleImpression(adView);

	}

}
