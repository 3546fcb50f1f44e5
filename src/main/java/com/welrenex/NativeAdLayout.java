/*
 * The layout of a native ad with its image view.
 */
package com.welrenex;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class NativeAdLayout extends FrameLayout {
  public final ImageView imageView;

  public NativeAdLayout(Context context) {
    super(context);
    imageView = new ImageView(context);
    addView(imageView);
  }

  public static ImageView getImageView(NativeAdLayout layout) {
    return layout.imageView;
  }
}
