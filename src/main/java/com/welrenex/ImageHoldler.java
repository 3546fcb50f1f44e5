/*
 * A loaded image.
 */
package com.welrenex;

import android.graphics.drawable.BitmapDrawable;

public class ImageHoldler {
  public final BitmapDrawable drawable;

  public ImageHoldler(BitmapDrawable drawable) {
    this.drawable = drawable;
  }

  public BitmapDrawable getDrawable() {
    return drawable;
  }
}
