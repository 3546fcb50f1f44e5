/*
 * Tells the banner source's listener adDismissed().
 */
package com.welrenex;

public class DismissTask implements Runnable {
  public final BannerListenerAdapter owner;

  public DismissTask(BannerListenerAdapter owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    BannerProvider.getListener(owner.owner.context).adDismissed();
  }
}
