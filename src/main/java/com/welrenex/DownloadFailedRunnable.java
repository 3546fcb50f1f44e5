/*
 * Tells the ad mapping its images are not downloaded.
 */
package com.welrenex;

public class DownloadFailedRunnable implements Runnable {
  public final ImageDownloadListener owner;

  public DownloadFailedRunnable(ImageDownloadListener owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.owner.imagesCallback.invoke(false);
  }
}
