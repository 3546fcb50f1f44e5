/*
 * Puts the overlay on the screen (on the main thread), unless a later show has superseded it.
 */
package com.welrenex;

public class ShowBlankingTask implements Runnable {
  public final BlankingManager manager;
  public final int count;

  public ShowBlankingTask(BlankingManager manager, int count) {
    this.manager = manager;
    this.count = count;
  }

  @Override
  public void run() {
    if (count == BlankingManager.getShowCount(manager)) {
      BlankingManager.getBlankingView(manager).show();
    }
  }
}
