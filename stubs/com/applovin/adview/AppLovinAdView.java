/*
 * Stand-in for the AppLovin SDK's ad view (an ad SDK, not rebuilt): it serves no ads. loadNextAd
 * answers on the main looper with an (empty) ad only when the static field fill is true (a test
 * sets it), else with no fill; a tap on a loaded ad opens it fullscreen, which the event listener
 * hears.
 */
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

public class AppLovinAdView extends FrameLayout {
  public static boolean fill;

  private AppLovinAdLoadListener loadListener;
  private AppLovinAdViewEventListener eventListener;

  public AppLovinAdView(Context context) {
    super(context);
  }

  public void setAdLoadListener(AppLovinAdLoadListener listener) {
    loadListener = listener;
  }

  public void setAdViewEventListener(AppLovinAdViewEventListener listener) {
    eventListener = listener;
  }

  public void loadNextAd() {
    final boolean filled = fill;
    new Handler(Looper.getMainLooper()).post(() -> {
      if (!filled) {
        loadListener.failedToReceiveAd(204);
        return;
      }
      final AppLovinAd ad = new AppLovinAd() { };
      setOnClickListener(v -> eventListener.adOpenedFullscreen(ad, this));
      loadListener.adReceived(ad);
    });
  }
}
