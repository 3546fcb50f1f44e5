/*
 * A video creative: its player and the URL a click opens.
 */
package com.welrenex;

public class VideoCreative {
  public final VideoPlayer player;
  public final String clickUrl;

  public VideoCreative(VideoPlayer player, String clickUrl) {
    this.player = player;
    this.clickUrl = clickUrl;
  }
}
