/*
 * Robolectric tests that drive the static Ads API as the game does, on a CyderoUnityActivity built
 * by Robolectric. Whether an ad network fills is switched by static fill flags on the MoPub and
 * Tapjoy classes, set before the matching load. Callbacks run through the main looper, so each
 * step idles it before the next, and every listener appends to one events list whose full order is
 * asserted at the end. The second test pauses the only activity so Ads has no current activity,
 * and each load and show then fails with NO_ACTIVITY.
 */
package com.cydero.ads;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.cydero.UnityMessages;
import com.cydero.ads.manager.enums.AdFailureReason;
import com.cydero.ads.noop.*;
import com.cydero.ads.utils.analytics.AdEventListener;
import com.cydero.ads.utils.keywords.Keywords;
import com.cydero.ads.utils.logging.AdLog;
import com.cydero.unity.CyderoUnityActivity;
import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.tapjoy.TJPlacement;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Ads API as the game drives it, with the ad services' stand-ins filling or not.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final UnityMessages unity = new UnityMessages();
    private ActivityController<CyderoUnityActivity> controller;
    /**
     * One list for every listener, so its toString records the order in which callbacks fired
     * across all ad types.
     */
    private final List<String> events = new ArrayList<>();

    @After
    public void tearDown() {
        unity.close();
        // Stopped, so that the app counts as in the background again for the next test.
        controller.pause().stop().destroy();
    }

    private static void idle() {
        // Runs what is already due on the main looper without moving its clock, so delayed tasks
        // such as the banner retry stay pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void adsLoadAndShowThroughListeners() {
        // The banner starts without fill, so its first load fails and a retry is scheduled.
        MoPubView.fill = false;
        MoPubInterstitial.fill = true;
        TJPlacement.fill = true;
        controller = Robolectric.buildActivity(CyderoUnityActivity.class).setup();
        Activity activity = controller.get();
        Ads.init(activity, false);
        Ads.enableLogging(true);
        // The retry interval of 500 ms is matched by idleFor below, which brings the retry due.
        Ads.setRetryIntervalMilliseconds(500);
        Ads.putKeyword("age", 30);
        Ads.putKeyword("gender", "f");
        Ads.putKeyword("paid", true);
        // Arrays of ints, strings and booleans are accepted beside plain values; the banner's
        // keyword string shows them flattened.
        Ads.putKeyword("levels", new int[] {3, 4});
        Ads.putKeyword("modes", new String[] {"duel", "solo"});
        Ads.putKeyword("sound", new boolean[] {false});
        Ads.putKeyword(Keywords.locationTracking, "mopub:false");
        // The locationTracking keyword also sets MoPub location awareness, here to DISABLED.
        assertEquals(MoPub.LocationAwareness.DISABLED, MoPub.getLocationAwareness());

        // The banner fails (no fill), then the retry finds one.
        FrameLayout frame = new FrameLayout(activity);
        Ads.placeBannerAd(activity, frame, new NoOpBannerListener() {
            @Override public void onBannerLoaded() { events.add("banner loaded"); }
            @Override public void onBannerFailed(AdFailureReason reason) { events.add("banner " + reason); }
        });
        idle();
        // Fill is turned on only after idle() delivered the first failure, so it is the retry that
        // loads.
        MoPubView.fill = true;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The banner's MoPubView is the frame's only child; arrays become one key:value pair per
        // element, e.g. levels {3, 4} gives levels:3,levels:4.
        String keywords = ((MoPubView) frame.getChildAt(0)).getKeywords();
        assertEquals(1, frame.getChildCount());
        for (String k : new String[] {"age:30", "gender:f", "paid:true", "levels:3,levels:4", "modes:duel,modes:solo", "sound:false"}) {
            assertTrue(keywords, keywords.contains(k));
        }

        Ads.loadInterstitialAd(new NoOpInterstitialLoadListener() {
            @Override public void onInterstitialLoaded() { events.add("interstitial loaded"); }
        });
        idle();
        Ads.showInterstitialAd(new NoOpInterstitialShowListener() {
            @Override public void onInterstitialShown() { events.add("interstitial shown"); }
            @Override public void onInterstitialDismissed() { events.add("interstitial dismissed"); }
        });
        idle();

        Ads.loadIncentivizedAd("zone-1", new NoOpIncentivizedLoadListener() {
            @Override public void onIncentivizedLoaded(String zoneId) { events.add(zoneId + " loaded"); }
        });
        // Not available until the load callback has run on the looper.
        assertFalse(Ads.isIncentivizedAvailable("zone-1"));
        idle();
        assertTrue(Ads.isIncentivizedAvailable("zone-1"));
        Ads.showIncentivizedAd("zone-1", new NoOpIncentivizedShowListener() {
            @Override public void onIncentivizedDismissed(String zoneId) { events.add(zoneId + " dismissed"); }
        });
        // Showing uses up the ad, so availability drops at once, before any callback runs.
        assertFalse(Ads.isIncentivizedAvailable("zone-1"));
        idle();

        Ads.loadOfferWall(new NoOpOfferWallLoadListener() {
            @Override public void onOfferWallLoaded() { events.add("offer wall loaded"); }
        });
        idle();
        Ads.showOfferWall(new NoOpOfferWallShowListener() {
            @Override public void onOfferWallShown() { events.add("offer wall shown"); }
        });
        idle();

        // Tapjoy fill is off, so the contextual load fails and the show that follows, with nothing
        // loaded, fails too.
        TJPlacement.fill = false;
        Ads.loadContextualAd("level_end", new NoOpContextualAdLoadListener() {
            @Override public void onFailure(AdFailureReason reason, String placementId) { events.add(placementId + " " + reason); }
        });
        idle();
        Ads.showContextualAd("level_end", new NoOpContextualAdShowListener() {
            @Override public void onFailure(AdFailureReason reason, String placementId) { events.add("show " + placementId + " " + reason); }
        });

        // Fill restored so the launch ad loads; the looper is idled after initOnAppLaunchAd and
        // before the show.
        TJPlacement.fill = true;
        Ads.initOnAppLaunchAd();
        idle();
        Ads.showOnAppLaunchAd(new NoOpLaunchAdShowListener() {
            @Override public void onLaunchAdShown() { events.add("launch ad shown"); }
        });
        idle();

        // One assertion over the whole run checks which callbacks fired and their order, the
        // banner failure coming before its retry.
        assertEquals("[banner NO_AD_AVAILABLE, banner loaded, interstitial loaded, interstitial shown, "
                + "interstitial dismissed, zone-1 loaded, zone-1 dismissed, offer wall loaded, offer wall shown, "
                + "level_end NO_AD_AVAILABLE, show level_end NO_AD_AVAILABLE, launch ad shown]", events.toString());

        // Each MoPub step is logged, and the registered logger writes it to logcat.
        String log = AdLog.getLog().get(AdLog.getLog().size() - 1).toLogString();
        assertTrue(log, log.contains("\"adNetwork\":\"MoPub\"") && log.contains("\"eventType\":\"AD_DISMISSED\""));
        // Some logcat line under the Ads-SDK tag carries the NO_AD_AVAILABLE reason as JSON, from
        // one of the failed loads.
        assertTrue(ShadowLog.getLogsForTag("Ads-SDK").stream().anyMatch(l -> l.msg.contains("\"Reason\":\"NO_AD_AVAILABLE\"")));

        // Purchases reach registered listeners and, through analytics, the game.
        AdEventListener listener = (String name, Map<String, String> parameters) -> events.add(name + " " + parameters);
        Ads.registerEventListener(listener);
        Ads.trackIap("store.gems", "gems", 199, "USD");
        Ads.unregisterEventListener(listener);
        // Sent after unregistering, so the listener does not see it, but the game still gets it
        // through AdsEventsListener.HandleAnalyticsEvent.
        Ads.trackIap("store.coins", "coins", 99, "USD");
        // The amount stays in cents as given, 199, under amount_usd_cents.
        assertTrue(events.contains("iap {store_sku=store.gems, game_sku=gems, amount_usd_cents=199, currency_code=USD}"));
        assertFalse(events.toString().contains("store.coins"));
        assertTrue(unity.text().contains("UnitySendMessage AdsEventsListener.HandleAnalyticsEvent({\"store_sku\":\"store.coins\""));
    }

    @Test
    public void withoutResumedActivityEveryListenerFailsWithNoActivity() {
        controller = Robolectric.buildActivity(CyderoUnityActivity.class).setup();
        // Initialized with the application alone, Ads follows the activities from now on.
        Ads.init(RuntimeEnvironment.getApplication(), false);
        // Pausing the only activity leaves Ads with no resumed activity.
        controller.pause();
        assertNull(Ads.getCurrentActivity());

        // Each failure is reported before the call returns: the events are asserted without idling
        // the looper.
        Ads.loadInterstitialAd(new NoOpInterstitialLoadListener() {
            @Override public void onFailure(AdFailureReason reason) { events.add("load interstitial " + reason); }
        });
        Ads.showInterstitialAd(new NoOpInterstitialShowListener() {
            @Override public void onFailure(AdFailureReason reason) { events.add("show interstitial " + reason); }
        });
        Ads.loadIncentivizedAd("z", new NoOpIncentivizedLoadListener() {
            @Override public void onFailure(String zoneId, AdFailureReason reason) { events.add("load " + zoneId + " " + reason); }
        });
        Ads.showIncentivizedAd("z", new NoOpIncentivizedShowListener() {
            @Override public void onFailure(String zoneId, AdFailureReason reason) { events.add("show " + zoneId + " " + reason); }
        });
        Ads.loadOfferWall(new NoOpOfferWallLoadListener() {
            @Override public void onFailure(AdFailureReason reason) { events.add("load offer wall " + reason); }
        });
        Ads.showOfferWall(new NoOpOfferWallShowListener() {
            @Override public void onFailure(AdFailureReason reason) { events.add("show offer wall " + reason); }
        });
        Ads.loadContextualAd("p", new NoOpContextualAdLoadListener() {
            @Override public void onFailure(AdFailureReason reason, String placementId) { events.add("load " + placementId + " " + reason); }
        });
        Ads.showContextualAd("p", new NoOpContextualAdShowListener() {
            @Override public void onFailure(AdFailureReason reason, String placementId) { events.add("show " + placementId + " " + reason); }
        });
        Ads.showOnAppLaunchAd(new NoOpLaunchAdShowListener() {
            @Override public void onLaunchAdFailure(AdFailureReason reason) { events.add("launch " + reason); }
        });

        // Nine failures, one per call, in call order, all NO_ACTIVITY.
        assertEquals("[load interstitial NO_ACTIVITY, show interstitial NO_ACTIVITY, load z NO_ACTIVITY, "
                + "show z NO_ACTIVITY, load offer wall NO_ACTIVITY, show offer wall NO_ACTIVITY, load p NO_ACTIVITY, "
                + "show p NO_ACTIVITY, launch NO_ACTIVITY]", events.toString());

        // Resumed again, calls go through.
        controller.resume();
        // Resuming sets the current activity again, the very same object.
        assertSame(controller.get(), Ads.getCurrentActivity());
    }
}
