/*
 * Runs after a postitial ad is shown: the overlay is no longer needed.
 */
package com.welrenex;

public class AdShownTask implements Runnable {
  public final BlankingManager manager;

  public AdShownTask(BlankingManager manager) {
    this.manager = manager;
  }

  @Override
  public void run() {
    BlankingManager.doHideBlanking(manager);
  }
}
