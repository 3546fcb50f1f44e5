/*
 * A player's close button: its image view (closeButton), the view it closes (closedView) and the SDK resources (sdkContext).
 */
package com.welrenex;

import android.view.View;
import android.widget.ImageView;

public class CloseImageHost {
  public final ImageView closeButton;
  public final View closedView;
  public final SdkContext sdkContext;

  public CloseImageHost(ImageView closeButton, View closedView, SdkContext sdkContext) {
    this.closeButton = closeButton;
    this.closedView = closedView;
    this.sdkContext = sdkContext;
  }
}
