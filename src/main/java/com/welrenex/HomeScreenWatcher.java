/*
 * Tracks whether the user has left the app: the first leave shows the overlay (BlankingManager
 * still gates it on a loaded postitial); reset marks the user back.
 */
package com.welrenex;

public class HomeScreenWatcher {
  public final BlankingController controller;
  public boolean left;

  public HomeScreenWatcher(BlankingController controller) {
    this.controller = controller;
  }

  public synchronized void reset() {
    left = false;
  }

  public synchronized void onLeft() {
    if (!left) {
      left = true;
      controller.showBlanking();
    }
  }
}
