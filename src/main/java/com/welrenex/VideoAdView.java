/*
 * The view of a video ad.
 */
package com.welrenex;

public class VideoAdView {
  public final VideoAd ad;

  public VideoAdView(VideoAd ad) {
    this.ad = ad;
  }
}
