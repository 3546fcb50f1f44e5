/*
 * A native ad image made from a downloaded drawable.
 */
package com.welrenex;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.formats.NativeAd;

public class DrawableImage extends NativeAd.Image {
  public final Drawable drawable;
  public final Uri uri;
  public final double scale;

  public DrawableImage(Drawable drawable, Uri uri, double scale) {
    this.drawable = drawable;
    this.uri = uri;
    this.scale = scale;
  }

  @Override
  public Drawable getDrawable() {
    return drawable;
  }

  @Override
  public Uri getUri() {
    return uri;
  }

  @Override
  public double getScale() {
    return scale;
  }
}
