/*
 * Handles an AdColony ad's events through its tracker.
 */
package com.welrenex;

public class ColonyAdHandler {
  public final ColonyTracker tracker;

  public ColonyAdHandler(ColonyTracker tracker) {
    this.tracker = tracker;
  }
}
