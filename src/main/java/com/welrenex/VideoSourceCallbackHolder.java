/*
 * Holds a VideoSource as a SourceCallback, adding no behaviour.
 */
package com.welrenex;

public class VideoSourceCallbackHolder implements SourceCallback {
  public final VideoSource delegate;

  public VideoSourceCallbackHolder(VideoSource pDelegate) {
    delegate = pDelegate;
  }

}
