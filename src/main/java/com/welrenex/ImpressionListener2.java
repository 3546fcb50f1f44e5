/*
 * Ignores a and b. On c, it passes the AdView2 to the object returned by
 * PostitialManager.a(owner).
 */
package com.welrenex;

public class ImpressionListener2 implements AdViewListener {

	public final PostitialManager owner;

	public ImpressionListener2(PostitialManager manager) {
		owner = manager;
	}

	@Override
	public void a(AdView2 adView) {
		return;
	}

	@Override
	public void b(AdView2 adView) {
		return;
	}

	@Override
	public void c(AdView2 adView) {

		PostitialManager.a().logDebug("post impresssion");

		PostitialManager.a(owner).a(adView);

	}

}
