/*
 * Tells the banner source's listener adClicked().
 */
package com.welrenex;

public class ClickTask implements Runnable {
  public final BannerListenerAdapter owner;

  public ClickTask(BannerListenerAdapter owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    BannerProvider.getListener(owner.owner.context).adClicked();
  }
}
