/*
 * Tells the slot's listener that its ad is on screen (adShown), once the presenter has put it there.
 */
package com.welrenex;

public class PresentTask implements Runnable {
  public final AdViewPresenter presenter;

  public PresentTask(AdViewPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void run() {
    PostitialSpace.getAdEventsListener(presenter.host).adShown();
  }
}
