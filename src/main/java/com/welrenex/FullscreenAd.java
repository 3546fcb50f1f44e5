/*
 * A filled full-screen ad and where its events go (none of the networks loaded here fills one).
 */
package com.welrenex;

import android.view.View;

public abstract class FullscreenAd extends BaseAd {
  protected FullscreenAd(View view, AdEventSink states) {
    super(view, states);
  }

  public abstract FullscreenEvents getEvents();
}
