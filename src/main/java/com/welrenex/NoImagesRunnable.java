/*
 * Tells the ad mapping its images are missing.
 */
package com.welrenex;

public class NoImagesRunnable implements Runnable {
  public final ImageDownloadListener owner;

  public NoImagesRunnable(ImageDownloadListener owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.owner.imagesCallback.invoke(false);
  }
}
