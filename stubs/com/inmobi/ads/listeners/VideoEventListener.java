/*
 * Stand-in for the InMobi SDK's native video listener (an ad SDK, not rebuilt); the stand-in
 * plays no video.
 */
package com.inmobi.ads.listeners;

import com.inmobi.ads.InMobiNative;

public abstract class VideoEventListener {
  public void onVideoCompleted(InMobiNative ad) {
  }
}
