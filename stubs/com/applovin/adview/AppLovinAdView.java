/*
 * Stand-in for the AppLovin SDK's ad view (an ad SDK, not rebuilt): a view that tells its event
 * listener what the ad does.
 */
package com.applovin.adview;

import android.content.Context;
import android.widget.FrameLayout;

public class AppLovinAdView extends FrameLayout {
  public AppLovinAdView(Context context) {
    super(context);
  }
}
