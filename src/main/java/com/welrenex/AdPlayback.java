/*
 * The playback of one video ad.
 */
package com.welrenex;

public class AdPlayback {
  public final VideoAdUnit ad;

  public AdPlayback(VideoAdUnit ad) {
    this.ad = ad;
  }
}
