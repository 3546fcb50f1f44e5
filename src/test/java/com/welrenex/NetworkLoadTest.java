package com.welrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.adview.AppLovinAdView;
import com.inmobi.ads.InMobiNative;
import com.tapjoy.TJPlacement;
import com.welrenex.activities.PostitialActivity;
import com.welrenex.android.AdEventsListener;
import com.welrenex.android.GDPR;
import com.welrenex.android.GDPRConsent;
import com.welrenex.android.context.module.inmobi.InMobiRefreshedNativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.List;

/** A postitial load goes through the network its schema entry names, and the screen presents it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NetworkLoadTest {
  public Application app;

  @Before
  public void setUp() {
    WelrenexTestSupport.reset();
    app = RuntimeEnvironment.getApplication();
    ShadowSettings.setCanDrawOverlays(true);
  }

  /** Loads a slot whose schema entry holds the settings; the events it hears go to events. */
  public PostitialAd load(String settings, final List<String> events) throws Exception {
    String schema = "s" + Math.abs(settings.hashCode());
    WelrenexTestSupport.writeSchema(app, schema, "{\"STATIC_INTERSTITIAL\": {" + settings + "}}");
    AdEventsListener listener = new AdEventsListener() {
      public void adLoaded() { events.add("adLoaded"); }
      public void adFailedToLoad() { events.add("adFailedToLoad"); }
      public void adShown() { events.add("adShown"); }
      public void adClicked() { events.add("adClicked"); }
      public void adDismissed() { events.add("adDismissed"); }
    };
    PostitialAd ad = new PostitialAd(app, "unit", listener, PostitialAdTest.slot("DEFAULT_SCHEMA=" + schema),
        GDPR.UNKNOWN, GDPRConsent.UNKNOWN, false, "p", new NullVoidMapper(null));
    WelrenexTestSupport.await(() -> !events.isEmpty());
    return ad;
  }

  /** Shows the loaded ad: the screen's ad container holds the presented ad's view. */
  public static View show(PostitialAd ad) {
    ad.triggerShow(AdView2.AFTER_EXIT_BACK);
    PostitialActivity screen = Robolectric.buildActivity(PostitialActivity.class,
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    View shown = ((ViewGroup) screen.findViewById(ResIds.adContainer)).getChildAt(0);
    assertSame(ad.ad.presentedAd.view, shown);
    assertEquals("AFTER_EXIT_BACK", ad.ad.presentedAd.states.states.get("AD_IMPRESSION"));
    return shown;
  }

  @Test
  public void filledNetworksArePresentedAndTheirClicksReachTheApp() throws Exception {
    AppLovinAdView.fill = true;
    InMobiNative.fill = true;
    TJPlacement.fill = true;

    // AppLovin: a tap opens the ad fullscreen, which its view listener records as AD_CLICKED.
    List<String> appLovin = new ArrayList<String>();
    View view = show(load("\"network\": \"applovin\"", appLovin));
    assertTrue(view instanceof AppLovinAdView);
    view.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("[adLoaded, adShown, adClicked]", appLovin.toString());

    // InMobi: a tap reports the click to InMobi and to the ad's listener.
    List<String> inMobi = new ArrayList<String>();
    PostitialAd inMobiAd = load("\"network\": \"inmobi\", \"placement\": \"1234\"", inMobi);
    show(inMobiAd).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(inMobiAd.ad.presentedAd instanceof InMobiRefreshedNativeAd);
    assertEquals("[adLoaded, adShown, adClicked]", inMobi.toString());

    // Tapjoy shows its content on a screen of its own; when that closes, so does the postitial one.
    List<String> tapjoy = new ArrayList<String>();
    PostitialAd tapjoyAd = load("\"network\": \"tapjoy\", \"sdk_key\": \"key\", \"placement\": \"postitial\"", tapjoy);
    show(tapjoyAd);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(tapjoyAd.ad.presentedAd instanceof RewardedAd);
    assertEquals("[adLoaded, adShown, adDismissed]", tapjoy.toString());
  }

  @Test
  public void noFillFailedConnectOrUnknownNetworkFailsToLoad() throws Exception {
    // The stand-ins' fill switches are off, so no network fills.
    List<String> entries = new ArrayList<String>();
    entries.add("\"network\": \"adcolony\", \"app_id\": \"app-1\", \"placement\": \"zone-1\"");
    entries.add("\"network\": \"applovin\"");
    entries.add("\"network\": \"inmobi\", \"placement\": \"1234\"");
    entries.add("\"network\": \"tapjoy\", \"sdk_key\": \"key\", \"placement\": \"postitial\"");
    entries.add("\"network\": \"no-such-network\"");
    for (String entry : entries) {
      List<String> events = new ArrayList<String>();
      PostitialAd ad = load(entry, events);
      assertEquals(entry, "[adFailedToLoad]", events.toString());
      assertTrue(ad.ad.getLoader().result instanceof EmptyResult);
    }

    // Tapjoy refuses to connect with an empty key, and InMobi takes only a numeric placement,
    // whatever they have.
    TJPlacement.fill = true;
    InMobiNative.fill = true;
    entries.clear();
    entries.add("\"network\": \"tapjoy\", \"sdk_key\": \"\", \"placement\": \"postitial\"");
    entries.add("\"network\": \"inmobi\"");
    for (String entry : entries) {
      List<String> events = new ArrayList<String>();
      load(entry, events);
      assertEquals(entry, "[adFailedToLoad]", events.toString());
    }
  }
}
