/*
 * Stand-in for the AdColony SDK's banner view (an ad SDK, not rebuilt): a view for one zone.
 */
package com.adcolony.sdk;

import android.content.Context;
import android.widget.FrameLayout;

public class AdColonyAdView extends FrameLayout {
  private final String zoneId;

  public AdColonyAdView(Context context, String zoneId) {
    super(context);
    this.zoneId = zoneId;
  }

  public String getZoneId() {
    return zoneId;
  }
}
