/*
 * Hears a Tapjoy placement's content requests for the connect listener's AdHolder: a failed request marks the holder as failed to load; the other events are logged.
 */
package com.welrenex;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;

public class TapjoyPlacementListener implements TJPlacementListener {
  public final TapjoyConnectListener owner;

  public TapjoyPlacementListener(TapjoyConnectListener owner) {
    this.owner = owner;
  }

  @Override
  public void onRequestSuccess(TJPlacement placement) {
    AdHolder.getLog().debug("tapjoy request success " + owner.timer.getElapsedMs() + "ms");
  }

  @Override
  public void onRequestFailure(TJPlacement placement, TJError error) {
    AdHolder.getLog().debug("tapjoy request failed " + owner.timer.getElapsedMs() + "ms");
    AdHolder.setHasFailedToLoad(owner.owner, true);
  }

  @Override
  public void onContentReady(TJPlacement placement) {
    AdHolder.getLog().debug("tapjoy content ready");
  }

  @Override
  public void onContentShow(TJPlacement placement) {
    AdHolder.getLog().debug("tapjoy content show");
  }

  @Override
  public void onContentDismiss(TJPlacement placement) {
    AdHolder.getLog().debug("tapjoy content dismiss");
  }

  @Override
  public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {
  }

  @Override
  public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {
  }

  @Override
  public void onClick(TJPlacement placement) {
    AdHolder.getLog().debug("tapjoy click");
  }
}
