/*
 * A touch on the blanking overlay hides it.
 */
package com.welrenex;

public class OverlayListener {
  public final BlankingManager manager;

  public OverlayListener(BlankingManager manager) {
    this.manager = manager;
  }

  public void onTouched() {
    BlankingManager.doHideBlanking(manager);
  }
}
