/*
 * Both tests drive the Unity activity through statics the game calls, then check what reached
 * Unity or the log. The crash test installs the crash handler, hands it two crashes directly,
 * restores the earlier handler and checks the stashed crashes are sent to Unity only once. The
 * tracking test sets the same user twice and expects exactly one install line and one event line
 * in the log.
 */
package com.cydero;

import com.cydero.unity.CyderoUnityActivity;
import com.cydero.unity.CyderoUnityApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

/**
 * The statics the game calls on the running app: crash reporting and Nanigans tracking.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStaticsTest {
    private final UnityMessages unity = new UnityMessages();
    /**
     * Each test sets this before anything else, because tearDown destroys it unconditionally and
     * would fail on null.
     */
    private ActivityController<CyderoUnityActivity> controller;

    @After
    public void tearDown() {
        unity.close();
        controller.pause().stop().destroy();
    }

    @Test
    public void crashReportingStashesCrashesAndHandsThemToTheGame() {
        controller = Robolectric.buildActivity(CyderoUnityActivity.class).setup();
        // The earlier default handler is kept so it can be compared with the one activation
        // installs and restored at the end.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        CyderoUnityApplication.activateHockeyApp("hockey-app-id");
        CyderoUnityApplication.setHockeyAppUserId("device-token-1");
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        assertNotSame(before, installed);

        // Made the default again while the crashes are fed in, since stash puts back whatever
        // default it finds on entry.
        Thread.setDefaultUncaughtExceptionHandler(installed);
        try {
            // The exception is caught and passed to the handler by hand, so the test thread itself
            // never dies of it.
            CyderoUnityApplication.causeAndroidRuntimeException();
            fail("expected a crash");
        } catch (RuntimeException e) {
            stash(installed, e);
        }
        try {
            CyderoUnityApplication.causeAndroidOutOfRangeException();
            fail("expected a crash");
        } catch (ArrayIndexOutOfBoundsException e) {
            stash(installed, e);
        }
        // Puts the earlier handler back so later tests in the same sandbox do not run with ours.
        Thread.setDefaultUncaughtExceptionHandler(before);

        CyderoUnityApplication.getStashedHockeyAppCrashes();
        String sent = unity.text();
        assertTrue(sent.contains("UnitySendMessage CyderoPlatform.HandleNativeStashedCrashes("));
        assertTrue(sent.contains("device-token-1"));
        assertTrue(sent.contains("Test crash from HockeyAppManager"));
        assertTrue(sent.contains("ArrayIndexOutOfBoundsException"));

        // Sent once: the stash is empty afterwards.
        int length = unity.text().length();
        CyderoUnityApplication.getStashedHockeyAppCrashes();
        assertEquals(length, unity.text().length());
    }

    /**
     * Runs the handler as if the thread had crashed, swallows anything the handler chain throws,
     * and restores the default found on entry in case the call replaced it.
     */
    private static void stash(Thread.UncaughtExceptionHandler handler, Throwable e) {
        Thread.UncaughtExceptionHandler chained = Thread.getDefaultUncaughtExceptionHandler();
        try {
            handler.uncaughtException(Thread.currentThread(), e);
        } catch (Throwable rethrownByPrevious) {
            // the handler before ours may rethrow; the crash is stashed first
        }
        Thread.setDefaultUncaughtExceptionHandler(chained);
    }

    @Test
    public void nanigansTracksLaunchOnceAndEventsForTheUser() {
        controller = Robolectric.buildActivity(CyderoUnityActivity.class).setup();
        CyderoUnityActivity activity = controller.get();
        activity.setUserId("user-1");
        // The same id given twice must still yield a single install track.
        activity.setUserId("user-1");
        activity.trackNanigansEvent("purchase", "gems", "4.99");

        List<String> tracked = new ArrayList<>();
        // ShadowLog holds the log calls Robolectric captured; only messages starting with "track "
        // count, install first and then the purchase.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("NanigansManager")) {
            if (item.msg.startsWith("track ")) {
                tracked.add(item.msg);
            }
        }
        assertEquals(2, tracked.size());
        assertTrue(tracked.get(0).contains("type=install") && tracked.get(0).contains("user=user-1"));
        assertTrue(tracked.get(1).contains("type=purchase name=gems value=4.99 user=user-1"));
    }
}
