/*
 * Puts the loaded close image on the close button.
 */
package com.welrenex;

import android.graphics.drawable.BitmapDrawable;

public class CloseImageCallback implements Runnable {
  public final CloseImageLoader owner;
  public final BitmapDrawable image;

  public CloseImageCallback(CloseImageLoader owner, BitmapDrawable image) {
    this.owner = owner;
    this.image = image;
  }

  @Override
  public void run() {
    owner.host.closeButton.setImageDrawable(image);
  }
}
