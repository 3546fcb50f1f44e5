/*
 * The player of a video creative.
 */
package com.welrenex;

public class VideoPlayer {
  public final VideoAdPresenter video;

  public VideoPlayer(VideoAdPresenter video) {
    this.video = video;
  }
}
