/*
 * Loads an AppLovin ad into its view for a mediation session and owns what the view reports: a
 * load answers the session with a NativeAdWrapper, no fill answers it with none. The ad's states
 * (AD_CLICKED when it opens fullscreen) go to the click listener set when it is presented.
 */
package com.welrenex;

import android.content.Context;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

public class AppLovinHolder implements AppLovinAdLoadListener {
  public static final Logger log = LoggerFactory.getLogger(AppLovinHolder.class);

  public final HighlanderSession session;
  public final AppLovinAdView view;
  public final AppLovinAdHolder adHolder = new AppLovinAdHolder(new AdEventSink());

  public AppLovinHolder(Context context, HighlanderSession session) {
    this.session = session;
    view = new AppLovinAdView(context);
    view.setAdLoadListener(this);
    view.setAdViewEventListener(new AppLovinViewListener(this, adHolder));
  }

  public void load() {
    view.loadNextAd();
  }

  @Override
  public void adReceived(AppLovinAd ad) {
    session.answer(new NativeAdWrapper(this));
  }

  @Override
  public void failedToReceiveAd(int errorCode) {
    log.debug("applovin no ad " + errorCode);
    session.answer(null);
  }

  public void setListener(AdClickHolder listener) {
    adHolder.getPropertyStates().onClicked = new AdClickRunnable(listener);
  }
}
