/*
 * Builds the touch overlay of a video's controls.
 */
package com.welrenex;

public class VideoOverlayBuilder {
  public final VideoControls parent;

  public VideoOverlayBuilder(VideoControls parent) {
    this.parent = parent;
  }
}
