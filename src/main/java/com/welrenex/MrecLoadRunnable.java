/*
 * Wraps Mrec.loadAd in a Runnable so the call can be scheduled. The MrecHolder is stored but not
 * used here.
 */
package com.welrenex;

import com.welrenex.sautils.sdk.ads.banner.Mrec;

public class MrecLoadRunnable implements Runnable {

	public final MrecHolder owner;
	public final Mrec mrec2;

	public MrecLoadRunnable(MrecHolder mrecHolderImpl, Mrec mrec) {
		owner = mrecHolderImpl;
		mrec2 = mrec;
	}

	@Override
	public void run() {
		mrec2.loadAd();
	}

}
