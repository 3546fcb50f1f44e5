/*
 * Drives MoPub rewarded video through the static load, show and availability calls of
 * RewardedVideoMopubMediator, with the static fill and reward switches on MoPubRewardedVideos
 * choosing each outcome. One test runs a filled unit and then an unfilled one. It idles the main
 * looper after each load or show so that posted callbacks finish before the next step. At the end
 * it searches everything UnityMessages captured for the expected AdsEventsListener lines. The
 * teardown closes that capture.
 */
package com.cydero.ads;

import android.os.Looper;

import com.cydero.UnityMessages;
import com.cydero.ads.networks.mopub.rewardedvideo.RewardedVideoMopubMediator;
import com.cydero.unity.CyderoUnityActivity;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubRewardedVideos;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * MoPub rewarded video as the game drives it, with the events it receives on AdsEventsListener.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardedVideoTest {
    private final UnityMessages unity = new UnityMessages();
    /**
     * Each test must assign this before tearDown runs, because tearDown drives it through pause,
     * stop and destroy.
     */
    private ActivityController<CyderoUnityActivity> controller;

    @After
    public void tearDown() {
        unity.close();
        // Stopped, so that the app counts as in the background again for the next test.
        controller.pause().stop().destroy();
    }

    @Test
    public void loadShowAndRewardReachTheGame() {
        // setup() brings the activity to resumed, so ads load and show while the app counts as in
        // the foreground.
        controller = Robolectric.buildActivity(CyderoUnityActivity.class).setup();
        // With fill on, the next load succeeds. The reward set here is what the show grants, and
        // it comes back as the gems and 5 message.
        MoPubRewardedVideos.fill = true;
        MoPubRewardedVideos.reward = MoPubReward.success("gems", 5);
        RewardedVideoMopubMediator.loadRewarded("unit-1", "customer-7", "age:30");
        // Runs the callbacks posted by the load, so the availability checks below see the finished
        // load.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(RewardedVideoMopubMediator.IsRewardedAvailable("unit-1"));
        // An empty unit id reports no ad, even while unit-1 has one ready.
        assertFalse(RewardedVideoMopubMediator.IsRewardedAvailable(""));
        RewardedVideoMopubMediator.showRewarded("unit-1", "level=3");
        shadowOf(Looper.getMainLooper()).idle();
        // Showing consumes the loaded ad, so the unit is no longer available.
        assertFalse(RewardedVideoMopubMediator.IsRewardedAvailable("unit-1"));

        // With fill off, unit-2's load fails with NO_FILL and yields AttemptFailed and LoadFailed.
        // Passing null custom data to load and show is accepted.
        MoPubRewardedVideos.fill = false;
        RewardedVideoMopubMediator.loadRewarded("unit-2", "customer-7", null);
        shadowOf(Looper.getMainLooper()).idle();
        // Showing a unit with no loaded ad yields ShowFailed with reason UNSPECIFIED and message
        // VIDEO_NOT_AVAILABLE.
        RewardedVideoMopubMediator.showRewarded("unit-2", null);
        shadowOf(Looper.getMainLooper()).idle();

        String text = unity.text();
        // Each message is checked by containment, so order is not tested. The reward line uses &:&
        // and &,& separators rather than JSON.
        for (String message : new String[] {
                "HandleRewardedWillAttemptLoad({\"network_id\":\"com.mopub.mobileads.MoPubRewardedVideos\",\"adunit_id\":\"unit-1\"})",
                "HandleRewardedAttemptSucceeded({\"network_id\":\"com.mopub.mobileads.MoPubRewardedVideos\",\"impression_data\":\"{\\\"adunit_id\\\":\\\"unit-1\\\"}\"})",
                "HandleRewardedReady()",
                "HandleRewardedShown()",
                "HandleRewardedReward(currencyType&:&gems&,&amount&:&5)",
                "HandleRewardedFinished()",
                "HandleRewardedAttemptFailed({\"reason\":\"NO_FILL\",\"message\":\"NO_FILL\",\"impression_data\":\"{\\\"adunit_id\\\":\\\"unit-2\\\"}\"})",
                "HandleRewardedLoadFailed({\"reason\":\"NO_FILL\",\"message\":\"NO_FILL\"})",
                "HandleRewardedShowFailed({\"reason\":\"UNSPECIFIED\",\"message\":\"VIDEO_NOT_AVAILABLE\"})"}) {
            // The message is passed as the assertion text, so a failure names the line that is
            // missing.
            assertTrue(message, text.contains("UnitySendMessage AdsEventsListener." + message));
        }
    }
}
