/*
 * Logs a Tapjoy placement's video events.
 */
package com.welrenex;

import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementVideoListener;

/**
 * Receives a Tapjoy placement's video callbacks and only writes each one to AdHolder's debug log;
 * none of them changes the holder's state or reaches its listener.
 */
public class TapjoyVideoListener implements TJPlacementVideoListener {
  public final TapjoyConnectListener owner;

  public TapjoyVideoListener(TapjoyConnectListener owner) {
    this.owner = owner;
  }

  @Override
  public void onVideoStart(TJPlacement placement) {
    AdHolder.getLog().debug("tapjoy video start");
  }

  @Override
  public void onVideoError(TJPlacement placement, String message) {
    // A null message from Tapjoy appears as the text null, since string concatenation never throws
    // on null.
    AdHolder.getLog().debug("tapjoy video error " + message);
  }

  @Override
  public void onVideoComplete(TJPlacement placement) {
    AdHolder.getLog().debug("tapjoy video complete");
  }
}
