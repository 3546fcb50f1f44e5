/*
 * When run, puts the loaded drawable on the native ad layout's image view, reached through the
 * owner's parent. A null drawable clears the image.
 */
package com.welrenex;

import android.graphics.drawable.Drawable;

public class SetDrawableRunnable implements Runnable {
  public final DrawableLoadCallback owner;
  public final Drawable drawable;
  
  public SetDrawableRunnable(final DrawableLoadCallback pOwner, final Drawable pDrawable) {
    owner = pOwner;
    drawable = pDrawable;
  }
  
  @Override
  public void run() {
    NativeAdLayout.getImageView(owner.parent.layout).setImageDrawable(drawable);
  }
}
