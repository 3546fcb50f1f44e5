/*
 * A Tapjoy placement with content ready. Tapjoy shows the content on a screen of its own, so its
 * view in the postitial screen is blank; setAdView shows the content from the screen's Activity.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.tapjoy.Tapjoy;

public class RewardedAd extends BaseAd {
  public final AdHolder holder;

  public RewardedAd(AdHolder holder, Context context) {
    super(new View(context), new AdEventSink());
    this.holder = holder;
  }

  public AdHolder getAdHolder() {
    return holder;
  }

  @Override
  public void setAdView(Activity activity) {
    Tapjoy.setActivity(activity);
    AdHolder.getPlacement(holder).showContent();
  }
}
