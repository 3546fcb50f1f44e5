/*
 * A player's close button: its image view (a), the view it closes (b) and the SDK resources (g).
 */
package com.welrenex;

import android.view.View;
import android.widget.ImageView;

public class CloseImageHost {
  public final ImageView a;
  public final View b;
  public final SdkContext g;

  public CloseImageHost(ImageView a, View b, SdkContext g) {
    this.a = a;
    this.b = b;
    this.g = g;
  }
}
