/*
 * Handles the result of a Tapjoy connect attempt for one AdHolder. A failure, or a success after
 * the holder was invalidated, marks the holder as failed to load. Otherwise it creates a regular
 * or limited placement as the holder's flag says, tags it with a mediation name and adapter
 * version, attaches a video listener, and requests content if the matching connection is up.
 */
package com.welrenex;

import android.app.Activity;

import com.welrenex.engine.CoreValues;
import com.tapjoy.TJConnectListener;
import com.tapjoy.Tapjoy;

public class TapjoyConnectListener implements TJConnectListener {

	public final AdHolder owner;
	public final Stopwatch timer;
	public final Activity activity;

	public TapjoyConnectListener(AdHolder owner, Stopwatch timer,
			Activity activity) {
		this.owner = owner;
		this.timer = timer;
		this.activity = activity;
	}

	@Override
	public void onConnectFailure() {
		AdHolder.getLog().debug("tapjoy failed connect " + timer.getElapsedMs() + "ms");
		AdHolder.setHasFailedToLoad(owner, true);
	}

	@Override
	public void onConnectSuccess() {

		Tapjoy.setDebugEnabled(AdHolder.isDebug(owner));

		AdHolder.getLog().debug(
				"tapjoy onConnect " + timer.getElapsedMs() 
						+ "ms");

		Tapjoy.setActivity(activity);

		// This check runs after setActivity but before any placement is created, so an invalidated
		// holder gets no placement from this call.
		if (AdHolder.isInvalidated(owner)) {
			AdHolder.getLog().debug("tapjoy failed bunk " + timer.getElapsedMs()
					+ "ms");
			AdHolder.setHasFailedToLoad(owner, true);
			return;
		}
		
		
		TapjoyPlacementListener listener = new TapjoyPlacementListener(this);

		if (AdHolder.isLimited(owner)) {
			AdHolder.setPlacement(owner, Tapjoy.getLimitedPlacement(AdHolder.getPlacementName(owner), listener));
		} else {
			AdHolder.setPlacement(owner, Tapjoy.getPlacement(AdHolder.getPlacementName(owner), listener));
		}

		AdHolder.getPlacement(owner).setMediationName("welrenex");

		AdHolder.getPlacement(owner)
                .setAdapterVersion("2.3." + CoreValues.getCV());

		AdHolder.getPlacement(owner).setVideoListener(new TapjoyVideoListener(this));
		

		if (AdHolder.isLimited(owner)) {

			if (Tapjoy.isLimitedConnected()) {

				AdHolder.getPlacement(owner).requestContent();

			}
		} else {
			if (Tapjoy.isConnected()) {

				AdHolder.getPlacement(owner).requestContent();

			}

		}

	}

}
