/*
 * Hears that an image for a native ad layout loaded.
 */
package com.welrenex;

public class DrawableLoadCallback {
  public final NativeAdBinder parent;

  public DrawableLoadCallback(NativeAdBinder parent) {
    this.parent = parent;
  }
}
