/*
 * An InMobi native ad loaded for a mediation session; load answers the session with one, or with
 * none when InMobi fails. The postitial screen shows its primary view. A tap reports the click to
 * InMobi (NativeClickRunnable: InMobi opens the landing page) and records AD_CLICKED, which goes
 * to the listener in the ad's holder.
 */
package com.welrenex.android.context.module.inmobi;

import android.content.Context;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.welrenex.AdClickTask;
import com.welrenex.AdEventHandler;
import com.welrenex.AdEventSink;
import com.welrenex.HighlanderSession;
import com.welrenex.Logger;
import com.welrenex.LoggerFactory;
import com.welrenex.NativeClickRunnable;
import com.welrenex.VastAd;
import com.welrenex.android.nativeads.WelreNexNativeAd;

public class InMobiRefreshedNativeAd extends VastAd implements WelreNexNativeAd {
  public static final Logger log = LoggerFactory.getLogger(InMobiRefreshedNativeAd.class);

  public final InMobiNative inMobiNative;

  public InMobiRefreshedNativeAd(Context context, InMobiNative inMobiNative) {
    super(inMobiNative.getPrimaryViewOfWidth(context, null, null, 0), new AdEventSink());
    this.inMobiNative = inMobiNative;
    states.onClicked = new AdClickTask(new AdEventHandler(listenerHolder));
    view.setOnClickListener(v -> {
      new NativeClickRunnable(this, inMobiNative).run();
      states.record("AD_CLICKED", "true");
    });
  }

  public static void load(final Context context, long placementId, final HighlanderSession session) {
    new InMobiNative(context, placementId, new NativeAdEventListener() {
      @Override
      public void onAdLoadSucceeded(InMobiNative ad) {
        session.answer(new InMobiRefreshedNativeAd(context, ad));
      }

      @Override
      public void onAdLoadFailed(InMobiNative ad, InMobiAdRequestStatus status) {
        log.debug("inmobi load failed " + status.getMessage());
        session.answer(null);
      }
    }).load();
  }

  public InMobiNative getInMobiNative() {
    return inMobiNative;
  }
}
