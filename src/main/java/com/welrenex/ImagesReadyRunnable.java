/*
 * Tells the ad mapping its images are ready.
 */
package com.welrenex;

public class ImagesReadyRunnable implements Runnable {
  public final ImageDownloadListener owner;

  public ImagesReadyRunnable(ImageDownloadListener owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.owner.imagesCallback.invoke(true);
  }
}
