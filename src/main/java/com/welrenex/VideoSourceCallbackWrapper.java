/*
 * Wraps a VideoSource as a SourceCallback with no added behaviour.
 */
package com.welrenex;

public class VideoSourceCallbackWrapper implements SourceCallback {
  public final VideoSource delegate;
  
  public VideoSourceCallbackWrapper(final VideoSource pDelegate) {
    delegate = pDelegate;
  }
}
