/*
 * Binds a native ad to its layout.
 */
package com.welrenex;

public class NativeAdBinder {
  public final NativeAdLayout layout;

  public NativeAdBinder(NativeAdLayout layout) {
    this.layout = layout;
  }
}
