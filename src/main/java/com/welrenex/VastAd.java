/*
 * A filled ad whose events (loaded, finished, clicked, dismissed) go to the listener in its holder.
 */
package com.welrenex;

import android.view.View;

public abstract class VastAd extends BaseAd {
  public final AdListenerHolder listenerHolder = new AdListenerHolder();

  protected VastAd(View view, AdEventSink states) {
    super(view, states);
  }

  public AdListenerHolder getListenerHolder() {
    return listenerHolder;
  }
}
