/*
 * Hides the overlay once the user is back.
 */
package com.welrenex;

public class DismissCallback implements Runnable {
  public final BlankingManager manager;

  public DismissCallback(BlankingManager manager) {
    this.manager = manager;
  }

  @Override
  public void run() {
    BlankingManager.doHideBlanking(manager);
  }
}
