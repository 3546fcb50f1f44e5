/*
 * Tracks a presented AdColony ad for its slot: once track() runs, each click the ad records
 * (AD_CLICKED) reaches the slot's listener as adClicked on the configuration's thread.
 */
package com.welrenex;

import com.welrenex.android.AdEventsListener;

public class ColonyTracker {
  public final ColonyAd ad;
  public final AdContext2 context;
  public final AdEventsListener listener;
  public final long sessionTimestamp;

  public ColonyTracker(ColonyAd ad, AdContext2 context, AdEventsListener listener, long sessionTimestamp) {
    this.ad = ad;
    this.context = context;
    this.listener = listener;
    this.sessionTimestamp = sessionTimestamp;
  }

  public static AdEventsListener getListener(ColonyTracker tracker) {
    return tracker.listener;
  }

  public void track() {
    ad.states.onClicked = () -> context.getConfigBlock().post(new AdClickNotifier(new ColonyAdHandler(this)));
  }
}
