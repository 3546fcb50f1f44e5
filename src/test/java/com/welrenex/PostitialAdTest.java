package com.welrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The postitial ad's branches: failed load, cancel, permission, a spent ad, attach and detach. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PostitialAdTest {
  public final List<String> events = new ArrayList<String>();
  public final AdEventsListener listener = new AdEventsListener() {
    public void adLoaded() { events.add("adLoaded"); }
    public void adFailedToLoad() { events.add("adFailedToLoad"); }
    public void adShown() { events.add("adShown"); }
    public void adClicked() { events.add("adClicked"); }
    public void adDismissed() { events.add("adDismissed"); }
  };
  public Application app;

  @Before
  public void setUp() throws Exception {
    WelrenexTestSupport.reset();
    app = RuntimeEnvironment.getApplication();
    WelrenexTestSupport.writeSchema(app, "demo", "{\"STATIC_INTERSTITIAL\": {\"network\": \"applovin\"}}");
    com.applovin.adview.AppLovinAdView.fill = true;
  }

  public PostitialAd load(Map<String, String> settings, String expected) throws Exception {
    PostitialAd ad = new PostitialAd(app, "unit", listener, settings, GDPR.UNKNOWN, GDPRConsent.UNKNOWN, false,
        "p", new NullVoidMapper(null));
    WelrenexTestSupport.await(() -> events.contains(expected));
    return ad;
  }

  public static Map<String, String> slot(String orderId) {
    Map<String, String> settings = new HashMap<String, String>();
    settings.put("ORDER_ID", orderId);
    return settings;
  }

  @Test
  public void adThatIsNotLoadedIsNeverShown() throws Exception {
    ShadowSettings.setCanDrawOverlays(true);
    PostitialAd failed = load(slot("DEFAULT_SCHEMA=missing"), "adFailedToLoad");
    failed.triggerShow(AdView2.AFTER_EXIT_BACK);
    assertFalse(failed.isAdLoaded2());
    assertNull(shadowOf(app).getNextStartedActivity());

    PostitialAd cancelled = load(slot("DEFAULT_SCHEMA=demo"), "adLoaded");
    cancelled.cancel2();
    cancelled.triggerShow(AdView2.AFTER_EXIT_HOME);
    assertEquals(-1, cancelled.getPriority());
    assertNull(shadowOf(app).getNextStartedActivity());
    assertFalse(BlankingManager.getBlankingView(BlankingManager.getInstance()).isShowing());
  }

  @Test
  public void loadedAdIsNotShownWithoutOverlayPermission() throws Exception {
    ShadowSettings.setCanDrawOverlays(false);
    PostitialAd ad = load(slot("DEFAULT_SCHEMA=demo"), "adLoaded");
    ad.triggerShow(AdView2.AFTER_EXIT_HOME);
    assertTrue(ad.isAdLoaded2());
    assertNull(shadowOf(app).getNextStartedActivity());

    // Nor is the overlay drawn when the user leaves the app.
    ad.onAttached(Robolectric.buildActivity(Activity.class).setup().get());
    ad.onDetached();
    assertFalse(BlankingManager.getBlankingView(BlankingManager.getInstance()).isShowing());
  }

  @Test
  public void shownAdIsSpentUntilTheNextLoad() throws Exception {
    ShadowSettings.setCanDrawOverlays(true);
    PostitialAd ad = load(slot("DEFAULT_SCHEMA=demo"), "adLoaded");
    ad.triggerShow(AdView2.AFTER_EXIT_HOME);
    ActivityController<PostitialActivity> screen =
        Robolectric.buildActivity(PostitialActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    // Turning the device keeps the ad on its screen until the user closes it.
    RuntimeEnvironment.setQualifiers("+land");
    screen.configurationChange();
    screen.get().finish();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("[adLoaded, adShown, adDismissed]", events.toString());
    assertFalse(ad.isAdLoaded2());
    ad.triggerShow(AdView2.AFTER_EXIT_HOME);
    assertNull(shadowOf(app).getNextStartedActivity());

    // The next load can be shown again.
    ad.resetSession2();
    WelrenexTestSupport.await(() -> events.size() == 4);
    ad.triggerShow(AdView2.AFTER_EXIT_HOME);
    Robolectric.buildActivity(PostitialActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("[adLoaded, adShown, adDismissed, adLoaded, adShown]", events.toString());
  }

  @Test
  public void leavingTheAppBlanksTheScreenUntilTheUserComesBack() throws Exception {
    ShadowSettings.setCanDrawOverlays(true);
    PostitialAd ad = load(slot("DEFAULT_SCHEMA=demo"), "adLoaded");
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    BlankingOverlay overlay = BlankingManager.getBlankingView(BlankingManager.getInstance());

    ad.onAttached(host);
    ad.onDetached();
    assertTrue(overlay.isShowing());
    ad.onAttached(host);
    assertFalse(overlay.isShowing());
  }

  @Test
  public void firstSessionAsksForOverlayPermissionOnceWithTheServedMessage() throws Exception {
    ShadowSettings.setCanDrawOverlays(false);
    try (WelrenexTestSupport.LocalServer server = new WelrenexTestSupport.LocalServer("text/xml",
        "<messages><message id=\"ask\">Let this app show ads over others?</message></messages>")) {
      Map<String, String> settings = slot("DEFAULT_SCHEMA=demo");
      settings.put("ASK_PERMISSION", "true");
      settings.put("MESSAGES_URL", server.url("/messages.xml"));
      PostitialAd ad = load(settings, "adLoaded");
      ad.onAttached(Robolectric.buildActivity(Activity.class).setup().get());

      ad.requestPermission2();
      WelrenexTestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
      AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
      assertEquals("Let this app show ads over others?", shadowOf(dialog).getMessage().toString());
      assertTrue(ad.ad.permissionRequested);
      dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      Intent settingsScreen = shadowOf(app).getNextStartedActivity();
      assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settingsScreen.getAction());

      // Asked once: a second request shows nothing, until the session is reset.
      ad.requestPermission2();
      drainEngine(ad);
      assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());
      ad.resetSession2();
      ad.requestPermission2();
      WelrenexTestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
      assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
      assertEquals(1, server.requests.size());
    }
  }

  /** Waits until the engine's single worker has run everything queued before this call. */
  public static void drainEngine(PostitialAd ad) throws Exception {
    com.welrenex.engine.AdEngineImpl.getInstance(ad.engineContext).executor.submit(() -> { }).get();
    shadowOf(Looper.getMainLooper()).idle();
  }
}
