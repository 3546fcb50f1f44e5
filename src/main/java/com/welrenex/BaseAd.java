/*
 * An ad that a network filled for a mediation session: the view the postitial screen shows and the
 * states recorded for it (AD_CLICKED, AD_IMPRESSION, ...). setAdView hands it the screen's Activity
 * when it is presented.
 */
package com.welrenex;

import android.app.Activity;
import android.view.View;

public abstract class BaseAd {
  public final View view;
  public final AdEventSink states;

  protected BaseAd(View view, AdEventSink states) {
    this.view = view;
    this.states = states;
  }

  public AdEventSink getLoadedParams() {
    return states;
  }

  public void setAdView(Activity activity) {
  }
}
