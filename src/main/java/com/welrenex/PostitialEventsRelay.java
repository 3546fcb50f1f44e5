/*
 * Hands a postitial ad's events on to the app's listener and keeps BlankingManager in step: a
 * loaded ad becomes the overlay's gate, a shown ad lets the overlay go after its delay, and a
 * dismissed ad hides it.
 */
package com.welrenex;

import com.welrenex.android.AdEventsListener;

public class PostitialEventsRelay implements AdEventsListener {
  public final PostitialAd ad;
  public final AdEventsListener listener;

  public PostitialEventsRelay(PostitialAd ad, AdEventsListener listener) {
    this.ad = ad;
    this.listener = listener;
  }

  @Override
  public void adLoaded() {
    BlankingManager.getInstance().setPostitial(ad);
    listener.adLoaded();
  }

  @Override
  public void adFailedToLoad() {
    listener.adFailedToLoad();
  }

  @Override
  public void adShown() {
    BlankingManager.getInstance().onAdShown();
    listener.adShown();
  }

  @Override
  public void adClicked() {
    listener.adClicked();
  }

  @Override
  public void adDismissed() {
    BlankingManager.getInstance().hideBlanking();
    listener.adDismissed();
  }
}
