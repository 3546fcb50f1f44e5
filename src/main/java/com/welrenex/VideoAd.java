/*
 * A video ad and its creative.
 */
package com.welrenex;

public class VideoAd {
  public final VideoCreative creative;

  public VideoAd(VideoCreative creative) {
    this.creative = creative;
  }
}
