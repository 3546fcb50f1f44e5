/*
 * Robolectric test of Nimbus interstitials through NimbusMediator and NimbusInterstitialMediator:
 * initialisation, a filled load, a show that finishes only once the close button delay has passed
 * on the looper clock, and a load without fill. Each outcome is read from the UnitySendMessage
 * lines to AdsEventsListener that UnityMessages captures from System.out, so the assertions search
 * one growing text.
 */
package com.cydero.ads;

import android.os.Looper;

import com.adsbynimbus.NimbusAdManager;
import com.cydero.UnityMessages;
import com.cydero.ads.networks.nimbus.NimbusMediator;
import com.cydero.ads.networks.nimbus.interstitial.NimbusInterstitialMediator;
import com.cydero.unity.CyderoUnityActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Nimbus interstitials as the game drives them, with the events it receives on AdsEventsListener.
 */
@RunWith(RobolectricTestRunner.class)
public class NimbusTest {
    private final UnityMessages unity = new UnityMessages();
    private ActivityController<CyderoUnityActivity> controller;

    @After
    public void tearDown() {
        unity.close();
        // Stopped, so that the app counts as in the background again for the next test.
        controller.pause().stop().destroy();
    }

    @Test
    public void interstitialLoadsShowsAndClosesAfterTheCloseButtonDelay() {
        controller = Robolectric.buildActivity(CyderoUnityActivity.class).setup();
        NimbusMediator.init("publisher", "api-key", true, 5.0);
        // Initialisation reports back before init returns: the message is checked without idling.
        assertTrue(unity.text().contains("UnitySendMessage AdsEventsListener.HandleNimbusInitializationFinished()"));

        // Fill is set before loading, so the request returns a bid.
        NimbusAdManager.fill = true;
        NimbusInterstitialMediator.setInterstitialVideoDuration(5, 15);
        NimbusInterstitialMediator.loadInterstitial("level_end", 0.5f);
        shadowOf(Looper.getMainLooper()).idle();
        // The ready event carries its payload as JSON, where bid_raw appears as the string 0.5.
        assertTrue(unity.text().contains("\"bid_raw\":\"0.5\""));
        assertTrue(unity.text().contains("UnitySendMessage AdsEventsListener.HandleInterstitialRTBReady({"));
        assertTrue(NimbusInterstitialMediator.isInterstitialAvailable());

        NimbusInterstitialMediator.setInterstitialCloseButtonDelay(2.5);
        NimbusInterstitialMediator.showInterstitial();
        // idle() runs only what is due now, so the finish, due 2.5 seconds later, has not been
        // sent yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(unity.text().contains("UnitySendMessage AdsEventsListener.HandleInterstitialDidAppear()"));
        assertFalse(unity.text().contains("HandleInterstitialFinished"));
        // Moves the clock by exactly the 2.5 second delay, which brings the finish due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue(unity.text().contains("UnitySendMessage AdsEventsListener.HandleInterstitialFinished()"));
        // Showing used up the ad, so none is available until the next load.
        assertFalse(NimbusInterstitialMediator.isInterstitialAvailable());

        NimbusAdManager.fill = false;
        NimbusInterstitialMediator.loadInterstitial("level_end", 0.5f);
        shadowOf(Looper.getMainLooper()).idle();
        // The failure reaches the game as JSON with reason NO_FILL and message NO_BID.
        assertTrue(unity.text().contains("UnitySendMessage AdsEventsListener.HandleInterstitialRTBLoadFailed({\"reason\":\"NO_FILL\",\"message\":\"NO_BID\"})"));
        // Availability stays false after the failed load.
        assertFalse(NimbusInterstitialMediator.isInterstitialAvailable());
    }
}
