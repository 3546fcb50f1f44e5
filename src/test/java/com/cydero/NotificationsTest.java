/*
 * The tests call the receiver's onReceive directly with built intents, then read the shadowed
 * notification and alarm managers and the text sent to Unity. Whether a notification is shown
 * depends on the activity's state: with the activity only created it is shown, while after a full
 * setup a local one goes only to Unity. Local notifications queue until setUnityReady; remote ones
 * never reach the game's local handler. The receiver's settings are statics backed by preferences,
 * so tests reset them by reflection to act like a new process.
 */
package com.cydero;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.cydero.notifications.CyderoNotificationReceiver;
import com.cydero.unity.CyderoUnityActivity;
import com.cydero.unity.UnitySupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The notification receiver, scheduling through AlarmManager, clearing, sound and icon.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /**
     * The sound URI the receiver sets while sound is enabled, built from the package name and a
     * resource id.
     */
    private static final String SOUND = "android.resource://com.cydero.sdk/" + 0x7f070002;

    private final UnityMessages unity = new UnityMessages();
    private Application app;
    private ShadowNotificationManager notifications;

    /**
     * Besides the flags, the list of notifications waiting for Unity is emptied, so nothing queued
     * by an earlier test is delivered here.
     */
    @Before
    public void freshProcess() throws Exception {
        // The receiver's statics outlive one test in the sandbox; a new process starts them afresh.
        set("isUnityReady", false);
        set("arePrefsLoaded", false);
        set("isNotificationSoundEnabled", true);
        set("notificationsIconResourceName", null);
        ((List<?>) field("pendingNotificationsForUnity").get(null)).clear();
        app = RuntimeEnvironment.getApplication();
        notifications = shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE));
    }

    @After
    public void tearDown() {
        unity.close();
    }

    @Test
    public void localNotificationWaitsForUnityAndShowsOneBigText() throws Exception {
        // Unity is not ready yet, so the local notification is queued, not sent.
        receive(local("Daily bonus", "Your gems are ready").putExtra("Tags", new String[]{"a", "b"}));
        assertFalse(unity.text().contains("HandleNativeNotificationReceived"));

        // The activity is only created, not resumed, so the app is not in the foreground and the
        // notification is shown as well.
        Robolectric.buildActivity(CyderoUnityActivity.class).create();
        // Marking Unity ready sends the queued notification, with its Tags as a JSON array and its
        // type as local.
        CyderoNotificationReceiver.setUnityReady();
        String sent = unity.text();
        assertTrue(sent.contains("UnitySendMessage CyderoPlatform.HandleNativeNotificationReceived({"));
        assertTrue(sent.contains("\"Tags\":[\"a\",\"b\"]"));
        assertTrue(sent.contains("\"notification_type\":\"local\""));

        // Exactly one notification, under id 0, carrying the title and the message as big text.
        Notification shown = notifications.getNotification(0);
        assertEquals(1, notifications.size());
        assertEquals("Daily bonus", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your gems are ready", shown.extras.getString(Notification.EXTRA_BIG_TEXT));
        assertEquals(0x7f0200c9, shown.getSmallIcon().getResId());
        assertEquals(SOUND, String.valueOf(shown.sound));

        // A tap opens the Unity activity with the launch flags and a payload built from the title
        // and message.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(CyderoUnityActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("NotificationLaunch", false));
        assertTrue(open.getBooleanExtra("IsLocalNotif", false));
        assertEquals("{\"Message\":{\"Title\":\"Daily bonus\",\"Text\":\"Your gems are ready\"},\"SPLaunchedFromNotification\":true}",
                open.getStringExtra("payload"));
    }

    @Test
    public void secondNotificationShowsAStackedInboxSummary() {
        // Neither intent has IsLocalNotif, so both are remote.
        receive(new Intent().putExtra("Title", "Game").putExtra("Message", "Anna played"));
        receive(new Intent().putExtra("Title", "Game").putExtra("Message", "Ben played"));

        // The second replaces the first under id 0 with an inbox-style group summary that counts
        // both messages and lists them in arrival order.
        Notification shown = notifications.getNotification(0);
        assertEquals(1, notifications.size());
        assertEquals("You have 2 unread messages", shown.extras.getString(Notification.EXTRA_TEXT));
        CharSequence[] lines = shown.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
        assertEquals("Anna played", lines[0].toString());
        assertEquals("Ben played", lines[1].toString());
        assertEquals("GroupLocalNotif", shown.getGroup());
        assertTrue((shown.flags & Notification.FLAG_GROUP_SUMMARY) != 0);
        // A remote notification's tap intent carries no IsLocalNotif flag.
        assertFalse(shadowOf(shown.contentIntent).getSavedIntent().hasExtra("IsLocalNotif"));
        // A remote notification is not for the game's local handler.
        assertFalse(unity.text().contains("HandleNativeNotificationReceived"));
    }

    @Test
    public void broadcastsWithoutExtrasOrFromLeanplumAreIgnored() {
        // An intent with no extras and one carrying lp_message are both dropped before queueing,
        // so nothing arrives even after Unity is ready.
        receive(new Intent());
        receive(local("Offer", "50% off").putExtra("lp_message", "handled by Leanplum"));
        Robolectric.buildActivity(CyderoUnityActivity.class).create();
        CyderoNotificationReceiver.setUnityReady();
        assertEquals(0, notifications.size());
        assertFalse(unity.text().contains("HandleNativeNotificationReceived"));
    }

    @Test
    public void localNotificationIsNotShownWhileTheAppIsInTheForeground() {
        // Set up through resume, so the app is in the foreground: the local notification goes to
        // Unity at once and nothing is shown.
        Robolectric.buildActivity(CyderoUnityActivity.class).setup();
        CyderoNotificationReceiver.setUnityReady();
        receive(local("Daily bonus", "Your gems are ready"));
        assertEquals(0, notifications.size());
        assertTrue(unity.text().contains("UnitySendMessage CyderoPlatform.HandleNativeNotificationReceived("));
    }

    @Test
    public void soundSettingIsKeptAndReadByTheReceiverOnItsOwn() throws Exception {
        // An alarm starts the process: no Unity activity, the receiver reads the setting itself.
        com.unity3d.player.UnityPlayer.currentActivity = null;
        // With no preferences loaded, the receiver loads the sound setting itself and finds it on.
        receive(local("One", "first"));
        assertEquals(SOUND, String.valueOf(notifications.getNotification(0).sound));

        Robolectric.buildActivity(CyderoUnityActivity.class).create();
        // With an activity present, turning sound off takes effect from the next notification.
        CyderoNotificationReceiver.setNotificationSoundEnabled(false);
        receive(local("Two", "second"));
        assertNull(notifications.getNotification(0).sound);

        // Kept for the next process.
        set("arePrefsLoaded", false);
        set("isNotificationSoundEnabled", true);
        // Resetting the statics forces a reload from preferences, and sound stays off, so the
        // setting was stored.
        com.unity3d.player.UnityPlayer.currentActivity = null;
        receive(local("Three", "third"));
        assertNull(notifications.getNotification(0).sound);

        // An icon name that names no drawable leaves the icon unset.
        CyderoNotificationReceiver.setNotificationsIconResourceName("no_such_icon");
        // A name that matches no drawable gives resource id 0.
        assertEquals(0, CyderoNotificationReceiver.getNotificationIconResId(app));
        receive(local("Four", "fourth"));
        assertNull(notifications.getNotification(0).getSmallIcon());
    }

    @Test
    public void scheduledNotificationsFireThroughAlarmsAndAreCleared() throws Exception {
        Robolectric.buildActivity(CyderoUnityActivity.class).create();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Application.ALARM_SERVICE));
        long before = System.currentTimeMillis();
        // The 60 is in seconds: the alarm must fall between 60 and 70 seconds after the time taken
        // just before.
        UnitySupport.scheduleLocalPushNotification("Come back for your bonus", 60);
        // Makes the two schedule calls happen in different milliseconds.
        Thread.sleep(2);
        CyderoNotificationReceiver.scheduleNotification("News", "A new board", 3600, false);

        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(2, scheduled.size());
        // The earliest alarm is the 60-second one, set to wake the device at a wall-clock time.
        ShadowAlarmManager.ScheduledAlarm first = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, first.type);
        assertTrue(first.triggerAtTime >= before + 60000 && first.triggerAtTime < before + 70000);
        // Both ids are kept as one comma-separated string in CyderoPrefs.
        assertEquals(2, app.getSharedPreferences("CyderoPrefs", 0).getString("ScheduledIds", "").split(",").length);

        // The alarm delivers the broadcast to the receiver, titled with the app's label.
        first.operation.send();
        // The broadcast is delivered on the main looper, so the looper is run before the
        // notification is read; this notification was scheduled with a message only.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Security", notifications.getNotification(0).extras.getString(Notification.EXTRA_TITLE));

        // Clearing cancels both alarms, removes shown notifications and deletes the stored id
        // list.
        UnitySupport.clearLocalPushNotifications();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertEquals(0, notifications.size());
        assertFalse(app.getSharedPreferences("CyderoPrefs", 0).contains("ScheduledIds"));
    }

    private static Intent local(String title, String message) {
        return new Intent().putExtra("Title", title).putExtra("Message", message).putExtra("IsLocalNotif", true);
    }

    /**
     * A new receiver is built for each call, so anything carried between calls lives in the
     * receiver's statics.
     */
    private void receive(Intent intent) {
        new CyderoNotificationReceiver().onReceive(app, intent);
    }

    private static Field field(String name) throws Exception {
        Field f = CyderoNotificationReceiver.class.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /**
     * The fields are static, so the target object is null.
     */
    private static void set(String name, Object value) throws Exception {
        field(name).set(null, value);
    }
}
