/*
 * What a presented ad reports to its postitial slot: a click reaches the slot's listener as
 * adClicked, and a dismissal closes the postitial screen (which reports adDismissed).
 */
package com.welrenex;

import android.app.Activity;

public class ColonyListener implements AdEventSource.Listener {
  public final AdViewPresenter presenter;

  public ColonyListener(AdViewPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void adLoaded() {
  }

  @Override
  public void adFinished(boolean rewarded) {
  }

  @Override
  public void adClicked() {
    PostitialSpace.getAdEventsListener(presenter.host).adClicked();
  }

  @Override
  public void adDismissed() {
    Activity screen = PostitialSpace.getPostitialActivity(presenter.host);
    if (screen != null) {
      screen.finish();
    }
  }
}
