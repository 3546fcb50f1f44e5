/*
 * One postitial ad slot: its ad unit id, the app's settings for it (ORDER_ID holds the slot's
 * "key=value;..." settings, LIFETIME_MS how long a loaded ad stays valid), GDPR values, the
 * Activity it is attached to and the AdLoader3 of its current load. It is also the ProviderSource
 * that tells the mediation module which slot to load. While PostitialActivity presents its ad, it
 * holds the screen (its root view and Activity), the presented ad and the trigger it was shown for.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.welrenex.android.AdEventsListener;
import com.welrenex.android.GDPR;
import com.welrenex.android.GDPRConsent;
import com.welrenex.engine.AdEngineImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PostitialSpace implements AdHandle, ProviderSource {
  public static final Logger log = LoggerFactory.getLogger(PostitialSpace.class);

  public final AdContext2 adContext;
  public final Context context;
  public final String adUnitId;
  public final AdCallbackWrapper callback;
  public final Map<String, String> config;
  public final GDPR gdpr;
  public final GDPRConsent gdprConsent;
  public final String placementId;
  public volatile boolean hidden;
  public volatile boolean permissionRequested;
  public volatile Activity activity;
  public volatile AdLoader3 loader;
  public volatile View holder;
  public volatile Activity postitialActivity;
  public volatile BaseAd presentedAd;
  public volatile AdView2 trigger;

  public PostitialSpace(AdContext2 adContext, Context context, String adUnitId, AdCallbackWrapper callback,
      Map<String, String> config, GDPR gdpr, GDPRConsent gdprConsent, String placementId) {
    this.adContext = adContext;
    this.context = context;
    this.adUnitId = adUnitId;
    this.callback = callback;
    this.config = config == null ? new HashMap<String, String>() : config;
    this.gdpr = gdpr;
    this.gdprConsent = gdprConsent;
    this.placementId = placementId;
  }

  public static AdEventsListener getAdEventsListener(PostitialSpace space) {
    return space.callback;
  }

  public static Logger getLogger() {
    return log;
  }

  public static View getHolder(PostitialSpace space) {
    return space.holder;
  }

  public static AdContext2 getEngine(PostitialSpace space) {
    return space.adContext;
  }

  public static Activity getPostitialActivity(PostitialSpace space) {
    return space.postitialActivity;
  }

  public static void setPresentedAd(PostitialSpace space, BaseAd ad) {
    space.presentedAd = ad;
  }

  public static BaseAd getPresentedAd(PostitialSpace space) {
    return space.presentedAd;
  }

  public AdView2 getPlaceholderId() {
    return trigger;
  }

  public void markHidden() {
    hidden = true;
  }

  @Override
  public String getId() {
    return adUnitId;
  }

  /** Records that the overlay permission was asked for. */
  public void markPermissionRequested() {
    permissionRequested = true;
  }

  public AdLoader3 getLoader() {
    return loader;
  }

  public Activity getActivity() {
    return activity;
  }

  public void setActivity(Activity activity) {
    this.activity = activity;
    AdManager2.attachActivity(activity);
  }

  @Override
  public void showIfLoaded() {
    AdEngineImpl.getInstance(adContext).presentIfLoaded(this);
  }

  @Override
  public ValueProvider<AdFormat2> getFormatProvider() {
    return () -> {
      String lifetime = config.get("LIFETIME_MS");
      String orderId = config.get("ORDER_ID");
      return new AdFormat2(0, adUnitId, new ArrayList<Integer>(),
          lifetime == null ? 3600000L : Long.parseLong(lifetime), orderId == null ? "" : orderId);
    };
  }
}
