/*
 * The controls over a video ad view.
 */
package com.welrenex;

public class VideoControls {
  public final VideoAdView parent;

  public VideoControls(VideoAdView parent) {
    this.parent = parent;
  }
}
