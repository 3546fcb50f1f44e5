/*
 * Keeps the listener an AdColony ad reports to.
 */
package com.welrenex;

public class ColonyTracker {
  public final AdEventSource.Listener listener;

  public ColonyTracker(AdEventSource.Listener listener) {
    this.listener = listener;
  }

  public static AdEventSource.Listener getListener(ColonyTracker tracker) {
    return tracker.listener;
  }
}
