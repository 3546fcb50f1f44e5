/*
 * Hears a Tapjoy placement's content requests for the connect listener's AdHolder: a failed
 * request, or one without content, marks the holder as failed to load; content ready answers the
 * holder's session with a RewardedAd; a click and a dismissal go to the holder's listener.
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
    if (!placement.isContentAvailable()) {
      AdHolder.setHasFailedToLoad(owner.owner, true);
    }
  }

  @Override
  public void onRequestFailure(TJPlacement placement, TJError error) {
    AdHolder.getLog().debug("tapjoy request failed " + owner.timer.getElapsedMs() + "ms");
    AdHolder.setHasFailedToLoad(owner.owner, true);
  }

  @Override
  public void onContentReady(TJPlacement placement) {
    AdHolder.getLog().debug("tapjoy content ready");
    if (owner.owner.session != null) {
      owner.owner.session.answer(new RewardedAd(owner.owner, owner.owner.session.highlander.context));
    }
  }

  @Override
  public void onContentShow(TJPlacement placement) {
    AdHolder.getLog().debug("tapjoy content show");
  }

  @Override
  public void onContentDismiss(TJPlacement placement) {
    AdHolder.getLog().debug("tapjoy content dismiss");
    owner.owner.listener.adDismissed();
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
    owner.owner.listener.adClicked();
  }
}
