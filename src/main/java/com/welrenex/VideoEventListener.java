/*
 * Hears the events of one video playback.
 */
package com.welrenex;

public class VideoEventListener {
  public final AdPlayback session;

  public VideoEventListener(AdPlayback session) {
    this.session = session;
  }
}
