/*
 * Builds and shows Android status-bar notifications for local alarms and incoming broadcasts, and
 * forwards local-notification data to a Unity object. scheduleNotification sets an AlarmManager
 * alarm whose broadcast comes back to onReceive, and records each alarm id in shared preferences
 * so clearNotifications can rebuild the matching PendingIntents and cancel them. onReceive turns
 * the broadcast extras into JSON for Unity, queuing it in pendingNotificationsForUnity until
 * setUnityReady flushes the queue, then caches the title and message and calls createNotification.
 * createNotification shows either a single notification or an inbox-style summary, depending on
 * how many cached entries exist, and reads the sound flag lazily from the same preferences file.
 */
package com.cydero.notifications;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.cydero.ActivityManagerFactory;
import com.cydero.unity.StackingNotifications;
import com.cydero.unity.UnityGcmListenerService;
import com.cydero.unity.UnitySupport;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CyderoNotificationReceiver extends BroadcastReceiver
{
  private static final String CYDERO_PREFS_NAME  = "CyderoPrefs";
  private static final String SCHEDULED_IDS_KEY   = "ScheduledIds";
  private static final String NOTIF_SOUNDS_KEY    = "NotifSoundsEnabled";
  private static final String GROUP_LOCAL_NOTIF   = "GroupLocalNotif";

  private static final String INTENT_MESSAGE_KEY    = "Message";
  private static final String INTENT_TITLE_KEY      = "Title";
  private static final String INTENT_LOCAL_NOTIF_KEY= "IsLocalNotif";
  /**
   * The same action string is set on the intent both when scheduling and when cancelling, so the
   * rebuilt PendingIntent in clearNotifications matches the scheduled one.
   */
  private static final String INTENT_ACTION         = CyderoNotificationReceiver.class.getCanonicalName();


  // Default resource names; the icon and sound names can be overridden through the setters below.
  private static final String DEFAULT_NOTIFICATIONS_ICON_RESOURCE_NAME = "notifications_icon";
  private static final String DEFAULT_NOTIFICATIONS_SOUND_RESOURCE_NAME = "cydero_notification";
  private static final String DEFAULT_NOTIFICATIONS_RESOURCE_STRING = "notification_you_have_unread_messages";

  // Separator for scheduled local notification ids
  private static final String ID_SEPARATOR = ",";

  private static String TAG                     = "SP-NotificationReceiver";
  /**
   * Read and written inside the pendingNotificationsForUnity lock in setUnityReady and onReceive,
   * so a payload is either sent at once or queued before the flush, never dropped in between.
   */
  private static boolean isUnityReady                   = false;
  private static boolean arePrefsLoaded                 = false;
  private static List<String> pendingNotificationsForUnity = new ArrayList<String>();
  /**
   * Defaults to true; ensurePrefsLoaded replaces it with the stored value the first time it runs.
   */
  private static boolean isNotificationSoundEnabled     = true;

  /**
   * Null means the DEFAULT_ resource name is looked up instead.
   */
  private static String notificationsIconResourceName;
  private static String notificationsSoundResourceName;

  public static void setUnityReady()
  {
    ensurePrefsLoaded(UnityPlayer.currentActivity);

    // Forward any notifications that were received before unity was ready
    synchronized( pendingNotificationsForUnity ) {
      // The flag is set inside the lock so onReceive cannot queue a payload after this loop has
      // finished but before the flag flips.
      isUnityReady = true;
      for( String payload : pendingNotificationsForUnity ) {
        UnitySupport.invokeSendMessage(
                "CyderoPlatform",
                "HandleNativeNotificationReceived",
                payload);
      }
      // Clearing after the loop keeps each queued payload from being sent twice on a later call.
      pendingNotificationsForUnity.clear();
    }
  }

  public static void setNotificationSoundEnabled(boolean isEnabled)
  {
    isNotificationSoundEnabled = isEnabled;

    // Persist to shared preferences.
    SharedPreferences prefs = UnityPlayer.currentActivity.getSharedPreferences(CYDERO_PREFS_NAME, Context.MODE_PRIVATE);
    prefs.edit().putBoolean(NOTIF_SOUNDS_KEY, isEnabled).apply();

    // The in-memory value is now current, so the prefs don't need to be loaded again.
    arePrefsLoaded = true;
  }

  public static void scheduleNotification(String title, String message, int delaySeconds, boolean isLocalNotif)
  {
    Context context;
    if (UnitySupport.isUnity())
    {
      context = UnityPlayer.currentActivity;
    }
    else
    {
      context = ActivityManagerFactory.getCurrentActivity();
    }
    if(null == context) return;

    Calendar cal = Calendar.getInstance();
    cal.setTimeInMillis( System.currentTimeMillis() );
    // The alarm fires delaySeconds from now, e.g. a delay of 60 gives the current wall-clock time
    // plus one minute.
    cal.add( Calendar.SECOND, delaySeconds );

    // Create alarm intent that broadcasts to this receiver
    AlarmManager alarmManager = (AlarmManager) context.getApplicationContext().getSystemService( Context.ALARM_SERVICE );
    // The cast keeps only the low 32 bits of the millisecond clock, so the id can be negative; it
    // is also the PendingIntent request code that keeps each scheduled alarm distinct.
    int alarmId = (int)System.currentTimeMillis();
    String strAlarmId = String.valueOf( alarmId );

    Intent alarmIntent = new Intent( context, CyderoNotificationReceiver.class );
    alarmIntent.putExtra( INTENT_TITLE_KEY, title );
    alarmIntent.putExtra( INTENT_MESSAGE_KEY, message );
    alarmIntent.putExtra( INTENT_LOCAL_NOTIF_KEY, isLocalNotif );
    alarmIntent.setAction( INTENT_ACTION );

    PendingIntent pintent = PendingIntent.getBroadcast( context.getApplicationContext(), alarmId, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT );
    alarmManager.set( AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pintent );

    // Keep track of the alarm id in shared preferences
    SharedPreferences prefs = context.getSharedPreferences(CYDERO_PREFS_NAME, Context.MODE_PRIVATE);
    String ids = prefs.getString(SCHEDULED_IDS_KEY, "");
    // Ids accumulate as a comma-separated list: an empty value becomes "123", and a later alarm
    // turns it into "123,456".
    if( "".equals( ids )) {
      ids = strAlarmId;
    } else {
      ids = ids + ID_SEPARATOR + strAlarmId;
    }
    SharedPreferences.Editor prefsEdit = prefs.edit();
    prefsEdit.putString(SCHEDULED_IDS_KEY, ids);
    prefsEdit.apply();
  }

  public static void clearNotifications()
  {
    Context context;
    if (UnitySupport.isUnity())
    {
      context = UnityPlayer.currentActivity;
    }
    else
    {
      context = ActivityManagerFactory.getCurrentActivity();
    }
    if(null == context) return;

    // Cancel all visible notifications.
    NotificationManager manager = (NotificationManager)context.getApplicationContext().getSystemService( Context.NOTIFICATION_SERVICE );
    // Only removes notifications already shown; pending alarms are cancelled separately below.
    manager.cancelAll();

    // Iterate through all scheduled local notifications.  Create their same pending intent.  Then cancel it.
    SharedPreferences prefs = context.getSharedPreferences(CYDERO_PREFS_NAME, Context.MODE_PRIVATE);
    String ids = prefs.getString( SCHEDULED_IDS_KEY, "" );

    if( ids.length() > 0 ) {
      // The -1 limit keeps trailing empty strings instead of discarding them.
      String[] idsList = ids.split( ID_SEPARATOR , -1);
      
      // Create the alarm intent that broadcasts to this receiver
      AlarmManager alarmManager = (AlarmManager) context.getApplicationContext().getSystemService( Context.ALARM_SERVICE );
      // No extras are added because PendingIntent matching ignores extras; the component, action
      // and request code alone identify the alarm to cancel.
      Intent alarmIntent = new Intent( context, CyderoNotificationReceiver.class );
      alarmIntent.setAction( INTENT_ACTION );

      for( String id : idsList ) {
        int alarmId = Integer.parseInt( id );

        // Create the same pending intent that was used the first time the notification was scheduled.
        PendingIntent pintent = PendingIntent.getBroadcast( context.getApplicationContext(), alarmId, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT );
        alarmManager.cancel( pintent );
      }

      SharedPreferences.Editor edit = prefs.edit();
      // The whole list is dropped after cancelling, so a later schedule starts a fresh list.
      edit.remove( SCHEDULED_IDS_KEY );
      edit.apply();
    }
  }

  public static int getNotificationIconResId(Context context)
  {
    // getIdentifier returns 0 when no drawable of that name exists, and callers check for 0 before
    // using the id.
    int resourceId = context.getResources().getIdentifier(
            (notificationsIconResourceName == null ? DEFAULT_NOTIFICATIONS_ICON_RESOURCE_NAME : notificationsIconResourceName),
            "drawable", context.getPackageName());

    return resourceId;
  }

  public static Uri getNotificationSoundUri(Context context)
  {
    int resourceId = context.getResources().getIdentifier(
            (notificationsSoundResourceName == null ? DEFAULT_NOTIFICATIONS_SOUND_RESOURCE_NAME : notificationsSoundResourceName),
            "raw", context.getPackageName());

    return Uri.parse("android.resource://" + context.getPackageName() + "/" + resourceId);
  }

  public static void createNotification(Context context, String title, String message, String payload, boolean isLocalNotif)
  {
    // Local notifications are not displayed as system notifications while the app is in the foreground.
    if( ActivityManagerFactory.isInForeground() && isLocalNotif ) {
      return;
    }

    JSONArray notifications = StackingNotifications.getCachedNotifications( context );
    NotificationManager manager = (NotificationManager)context.getSystemService( Context.NOTIFICATION_SERVICE );
    Notification notification = null;

    int nCached = (null != notifications ? notifications.length() : 0);
    NotificationCompat.Builder builder;
    // With two or more cached entries a summary is built instead of showing only the latest
    // message.
    if (nCached >= 2) {
      builder = collateNotifications(context, title, payload, isLocalNotif, notifications);
    } else {
      builder = individualNotification(context, title, message, payload, isLocalNotif);
    }
    if (builder != null) {
      notification = builder.build();
    }

    if( null != notification ) {
      // Notification id 0 is used every time, so each new notification replaces the previous one
      // rather than adding another.
      manager.notify( 0, notification );
    } else {
      Log.w(TAG, "Notification was not created");
    }
  }

  private static NotificationCompat.Builder collateNotifications(Context context, String title, String payload, boolean isLocalNotif, JSONArray notifications) {
    NotificationCompat.Builder builder;
    try {
      Resources res = context.getResources();
      // The string resource is expected to contain a {quantity} placeholder, e.g. with 3 cached
      // entries "{quantity}" becomes "3".
      String key = res.getString(res.getIdentifier(DEFAULT_NOTIFICATIONS_RESOURCE_STRING, "string", context.getPackageName()));

      // Fill in the number of cached notifications
      String message = key.replace("{quantity}", String.valueOf(notifications.length()));
      builder = individualNotification(context, title, message, payload, isLocalNotif);

      // On version 19 and lower, this is a single notification.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH && null != builder) {
        NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
        for (int i = 0; i < notifications.length(); i++) {
          // Each cached entry must carry a "message" field; a missing one throws JSONException and
          // the whole builder becomes null.
          style.addLine(notifications.getJSONObject(i).getString("message"));
        }
        style.setBigContentTitle(title);
        builder.setStyle(style);

        // Add a group tag so extra notifications are grouped together.
        builder.setGroup(GROUP_LOCAL_NOTIF);
        builder.setGroupSummary(true);
      }

    } catch (JSONException e) {
      e.printStackTrace();
      builder = null;
    }
    return builder;
  }

  private static void ensurePrefsLoaded(Context context)
  {
    // Reads the stored sound flag only once per process, defaulting to true when nothing was
    // saved.
    if( !arePrefsLoaded ) {
      isNotificationSoundEnabled = context.getSharedPreferences( CYDERO_PREFS_NAME, Context.MODE_PRIVATE ).getBoolean( NOTIF_SOUNDS_KEY, true );
      arePrefsLoaded = true;
    }
  }

  private static NotificationCompat.Builder individualNotification(Context context, String title, String message, String payload, boolean isLocalNotification) {
    String packageName = context.getPackageName();
    int notificationIconResId = getNotificationIconResId(context);
    Uri notificationSoundUri = getNotificationSoundUri(context);

    NotificationCompat.Builder builder;
    try {
      // Opens the app's launcher activity; any exception here or later in the outer try makes the
      // method return null, which createNotification logs.
      String clazz = context.getPackageManager().getLaunchIntentForPackage(packageName).getComponent().getClassName();
      Intent intent = new Intent(context, Class.forName(clazz));
      intent.putExtra("NotificationLaunch", true);
      intent.putExtra("payload", payload);
      if (isLocalNotification) {
        intent.putExtra("IsLocalNotif", true);
      }

      // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so its extras are
      // replaced with the payload of the newest notification.
      PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

      builder = new NotificationCompat.Builder(context);
      builder.setTicker(title + " " +  message)
              .setContentTitle(title)
              .setContentText(message)
              .setContentIntent(contentIntent)
              .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
              .setAutoCancel(true);

      if (notificationIconResId != 0) {
        builder.setSmallIcon(notificationIconResId);
      }

      // Sound errors are caught separately so the notification is still built, just without sound.
      try {
        ensurePrefsLoaded(context);
        if ((notificationSoundUri != null) && isNotificationSoundEnabled) {
          builder.setSound(notificationSoundUri);
        }
      } catch (Exception soundEx) {
        soundEx.printStackTrace();
      }

    } catch (Exception e) {
      e.printStackTrace();
      builder = null;
    }

    return builder;
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
    Bundle extras = intent.getExtras();
    // Broadcasts without extras, or carrying an "lp_message" extra, are ignored here.
    if( null == extras || true == extras.isEmpty() || extras.getString("lp_message") != null)
    {
      return;
    }
    boolean isLocalNotif = intent.getExtras().getBoolean(INTENT_LOCAL_NOTIF_KEY, false);

    JSONObject hackedMessage;

    // Only local notifications forward their raw extras to Unity, tagged with notification_type
    // "local".
    if (isLocalNotif)
    {
      hackedMessage = new JSONObject();
      Set<String> keys = extras.keySet();
      for (String key : keys)
      {
        try {
          // Each extra is converted by UnityGcmListenerService.wrap before being stored; a key
          // that fails is logged and skipped.
          hackedMessage.put(key, UnityGcmListenerService.wrap(extras.get(key)));
        } catch(JSONException e) {
          Log.e(TAG, "Error packaging JSON from gcm message:" + e.getMessage());
        }
      }

      try {
        hackedMessage.put("notification_type", "local");
      } catch (JSONException e) {
        Log.e(TAG, "Error adding notification_type to JSON payload:" + e.getMessage());
      }

      synchronized( pendingNotificationsForUnity ) {
      if( isUnityReady )
      {
        UnitySupport.invokeSendMessage(
                "CyderoPlatform",
                "HandleNativeNotificationReceived",
                hackedMessage.toString());
      }
      else
      {
        pendingNotificationsForUnity.add( hackedMessage.toString() );
      }
      }
    }

    String title = intent.getExtras().getString( INTENT_TITLE_KEY );
    String message = intent.getExtras().getString( INTENT_MESSAGE_KEY );

    // A second JSON object is built as the launch payload: the title and text under "Message",
    // plus SPLaunchedFromNotification set to true.
    hackedMessage = new JSONObject();
    JSONObject notificationObj = new JSONObject();
    try{
      notificationObj.put( "Title", title );
      notificationObj.put( "Text", message );
      hackedMessage.put( "Message", notificationObj );
      hackedMessage.put( "SPLaunchedFromNotification", true );
    } catch(JSONException e) {
      Log.e(TAG, "Failed creating local notification JSON payload:" + e.getMessage());
    }
    String payload = hackedMessage.toString();

    // Nothing is cached or shown when the title or message is missing or empty, though a local
    // notification's data has already gone to Unity.
    if( null == title || title.isEmpty() || null == message || message.isEmpty() ) {
      return;
    }

    Log.d(TAG, "Handling custom push intent. "+ title + " | " + message );

    // Caching before createNotification means the cache it reads already includes this
    // notification.
    StackingNotifications.cacheNotification( context, title, message );

    createNotification( context, title, message, payload, isLocalNotif );
  }

  /**
   * Sets the notification icon resource name.  The icon will need to be placed in a "drawable" resource directory.
   * </br></br>
   * Updating this value overrides the default value of "{@value DEFAULT_NOTIFICATIONS_ICON_RESOURCE_NAME}".
   */
  public static void setNotificationsIconResourceName( String notificationsIconResourceName ) {
    // Passing null restores the default icon name.
    CyderoNotificationReceiver.notificationsIconResourceName = notificationsIconResourceName;
  }

  /**
   * Sets the notification sound resource name.  The sound will need to be placed in a "raw" resource directory.
   * </br></br>
   * Updating this value overrides the default value of "{@value DEFAULT_NOTIFICATIONS_SOUND_RESOURCE_NAME}".
   */
  public static void setNotificationsSoundResourceName( String notificationsSoundResourceName ) {
    // Passing null restores the default sound name.
    CyderoNotificationReceiver.notificationsSoundResourceName = notificationsSoundResourceName;
  }
}
