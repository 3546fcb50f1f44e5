package com.cydero;

import android.content.Intent;
import android.net.Uri;

import com.cydero.unity.CyderoUnityActivity;
import com.cydero.unity.CyderoUnityApplication;
import com.cydero.unity.PendingEventManager;
import com.cydero.unity.UnityActivityManager;
import com.cydero.unity.UnitySupport;
import com.leanplum.LeanplumPushService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.*;

/**
 * The app's start under Robolectric (README's start command): the Application from the manifest,
 * then the launch activity created, started, resumed and destroyed. Launch intents (open URL,
 * notification launch) wait in PendingEventManager until the game's platform is ready.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final UnityMessages unity = new UnityMessages();

    @After
    public void tearDown() {
        unity.close();
    }

    @Test
    public void appStartsAndDeliversLaunchIntents() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CyderoUnityApplication);
        System.out.println("Application created: " + RuntimeEnvironment.getApplication().getClass().getName());
        // Leanplum is on (bool leanplumEnabled), so its push customizer is set.
        assertNotNull(LeanplumPushService.getCustomizer());

        RuntimeEnvironment.getApplication().getSharedPreferences("CyderoPrefs", 0).edit()
                .putString("CachedNotifs", "[{\"message\":\"old\"}]").commit();

        Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("security://open/board?id=7"));
        ActivityController<CyderoUnityActivity> controller =
                Robolectric.buildActivity(CyderoUnityActivity.class, launch).setup();
        CyderoUnityActivity activity = controller.get();
        System.out.println("Activity created, started, resumed: " + activity.getClass().getName());
        assertSame(activity, CyderoUnityActivity.activity);
        assertSame(activity, UnityActivityManager.getInstance().getCurrentActivity());
        assertTrue(ActivityManagerFactory.isInForeground());
        assertFalse(activity.getSharedPreferences("CyderoPrefs", 0).contains("CachedNotifs"));

        // The platform is not ready yet: nothing reaches Unity, the URL waits.
        assertFalse(unity.text().contains("HandleNativeOpenUrl"));

        // A notification tap while the app runs waits too.
        Intent local = new Intent().putExtra("NotificationLaunch", true)
                .putExtra("payload", "{\"n\":1}").putExtra("IsLocalNotif", true);
        controller.newIntent(local);

        UnitySupport.setCyderoPlatformReady();
        PendingEventManager.sendPendingEvents();
        assertTrue(unity.text().contains("UnitySendMessage CyderoPlatform.HandleNativeOpenUrl(security://open/board?id=7)"));
        assertTrue(unity.text().contains("UnitySendMessage CyderoPlatform.HandleNativeLocalNotificationData({\"n\":1})"));

        // Once ready, intents go straight to Unity.
        controller.newIntent(new Intent().putExtra("NotificationLaunch", true).putExtra("payload", "{\"n\":2}"));
        assertTrue(unity.text().contains("UnitySendMessage CyderoPlatform.HandleNativeRemoteNotificationData({\"n\":2})"));

        // The advertising id arrives from the background lookup.
        long deadline = System.currentTimeMillis() + 5000;
        while ("".equals(UnitySupport.getGAID()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertFalse(UnitySupport.getGAID().isEmpty());
        assertNotEquals("none", UnitySupport.getGAID());
        assertFalse(UnitySupport.getLATEnabled());
        assertNull(UnitySupport.getGaidFailureReason());
        System.out.println("GAID: " + UnitySupport.getGAID());

        controller.pause().stop().destroy();
        System.out.println("Activity destroyed");
        assertFalse(ActivityManagerFactory.isInForeground());
    }
}
