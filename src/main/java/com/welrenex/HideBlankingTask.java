/*
 * Takes the overlay off the screen (on the main thread).
 */
package com.welrenex;

public class HideBlankingTask implements Runnable {
  public final BlankingManager manager;

  public HideBlankingTask(BlankingManager manager) {
    this.manager = manager;
  }

  @Override
  public void run() {
    BlankingManager.getBlankingView(manager).hide();
  }
}
