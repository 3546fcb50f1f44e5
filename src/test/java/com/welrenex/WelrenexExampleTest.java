package com.welrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.adcolony.sdk.AdColonyAdView;
import com.welrenex.activities.PostitialActivity;
import com.welrenex.android.AdEventsListener;
import com.welrenex.android.GDPR;
import com.welrenex.android.GDPRConsent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The library's example (README): a postitial ad loaded, then shown over the blanking overlay. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WelrenexExampleTest {
  @Before
  public void setUp() {
    WelrenexTestSupport.reset();
  }

  @Test
  public void postitialAdLoadsAndShowsOverTheOverlay() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The mediation schema "demo" that the slot's ORDER_ID names: its interstitial comes from an
    // AdColony zone. The AdColony stand-in fills it.
    WelrenexTestSupport.writeSchema(app, "demo", "{\"STATIC_INTERSTITIAL\": {\"network\": \"adcolony\","
        + " \"app_id\": \"app-1\", \"placement\": \"zone-1\"}}");
    com.adcolony.sdk.AdColony.fill = true;
    // The user has let the app draw over other apps.
    ShadowSettings.setCanDrawOverlays(true);

    final List<String> events = new ArrayList<String>();
    AdEventsListener listener = new AdEventsListener() {
      public void adLoaded() { events.add("adLoaded"); }
      public void adFailedToLoad() { events.add("adFailedToLoad"); }
      public void adShown() { events.add("adShown"); }
      public void adClicked() { events.add("adClicked"); }
      public void adDismissed() { events.add("adDismissed"); }
    };
    Map<String, String> settings = new HashMap<String, String>();
    settings.put("ORDER_ID", "DEFAULT_SCHEMA=demo;PRIORITY=3");

    PostitialAd ad = new PostitialAd(app, "demo-unit", listener, settings, GDPR.DOES_NOT_APPLY,
        GDPRConsent.UNKNOWN, false, "placement-1", new NullVoidMapper(null));
    WelrenexTestSupport.await(() -> !events.isEmpty());
    System.out.println("welrenex example: " + events + ", loaded " + ad.isAdLoaded2() + ", priority " + ad.getPriority());
    assertEquals("[adLoaded]", events.toString());
    assertEquals(3, ad.getPriority());

    ad.triggerShow(AdView2.AFTER_EXIT_HOME);
    BlankingOverlay overlay = BlankingManager.getBlankingView(BlankingManager.getInstance());
    Intent started = shadowOf(app).getNextStartedActivity();
    System.out.println("welrenex example: started " + started.getComponent().getShortClassName()
        + " LOADED_AD=" + started.getIntExtra("LOADED_AD", -1) + ", overlay showing " + overlay.isShowing());
    assertEquals(PostitialActivity.class.getName(), started.getComponent().getClassName());
    assertTrue(overlay.isShowing());

    // The screen presents the AdColony banner in its ad container; the impression is recorded.
    PostitialActivity screen = Robolectric.buildActivity(PostitialActivity.class, started).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    View banner = ((ViewGroup) screen.findViewById(ResIds.adContainer)).getChildAt(0);
    Map<String, String> states = ad.ad.presentedAd.states.states;
    System.out.println("welrenex example: " + events + ", overlay showing " + overlay.isShowing() + ", showing "
        + banner.getClass().getSimpleName() + ", impression " + states.get("AD_IMPRESSION"));
    assertEquals("[adLoaded, adShown]", events.toString());
    assertFalse(overlay.isShowing());
    assertTrue(banner instanceof AdColonyAdView);
    assertEquals("AFTER_EXIT_HOME", states.get("AD_IMPRESSION"));

    banner.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    screen.finish();
    System.out.println("welrenex example: " + events);
    assertEquals("[adLoaded, adShown, adClicked, adDismissed]", events.toString());
  }
}
