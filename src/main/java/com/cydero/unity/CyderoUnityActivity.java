/*
 * Unity player activity that, on create, starts crash reporting, optionally sets up Nanigans
 * tracking from app resources, clears cached notification prefs, stores itself in the static
 * activity field and starts the advertising-id lookup. Intents, at create and through onNewIntent,
 * become open-url and notification messages for the CyderoPlatform object: sent at once when
 * UnitySupport reports the platform ready, otherwise queued in PendingEventManager. The user id,
 * the launch-tracked flag and the ADM client are static, so they last beyond one activity
 * instance. Nanigans launch tracking only happens once setUserId supplies a user id.
 */
package com.cydero.unity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.amazon.device.messaging.ADM;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.cydero.errors.HockeyAppManager;
import com.unity3d.player.UnityPlayerActivity;

/**
 * Base Unity player activity which sets up Nanigans tracking and forwards opened URLs and
 * notification launches to the "CyderoPlatform" object in Unity.
 */
public class CyderoUnityActivity extends UnityPlayerActivity {
    private static final String logTag = "CyderoUnityActivity";
    /**
     * Assigned at the end of onCreate, so it is null until the first onCreate finishes and then
     * refers to the most recently created instance.
     */
    public static CyderoUnityActivity activity = null;

    private boolean isUsingNanigans;
    private static UnitySharedPrefsRepo prefsRepo;
    /**
     * Static, so the launch is tracked at most once per process, even when the activity is
     * re-created.
     */
    private static boolean hasTrackedLaunch = false;
    /**
     * Null until setUserId accepts an id; trackNanigansEvent passes whatever is stored here.
     */
    private static String userId;

    private static final String HANDLE_NATIVE_LOCAL_NOTIFICATION_DATA = "HandleNativeLocalNotificationData";
    private static final String HANDLE_NATIVE_REMOTE_NOTIFICATION_DATA = "HandleNativeRemoteNotificationData";

    // GCM
    private static GoogleCloudMessaging gcm = null;
    private static String gcmSenderId = null;
    private static String gcmRegId = null;

    // Amazon Device Messaging
    private static ADM adm = null;
    /**
     * Cache for isAdmAvailable: checkedAdm tells whether the class lookup has run, and
     * admLibAvailable holds its answer.
     */
    private static boolean admLibAvailable;
    private static boolean checkedAdm;

	@Override
    public void onCreate(Bundle savedInstanceState) {
		
        super.onCreate(savedInstanceState);
        HockeyAppManager.getInstance().initialize(this);

        prefsRepo = new UnitySharedPrefsRepo(this, logTag);

        // Runs before Nanigans setup and before activity is set; whether the data is sent or
        // queued depends only on the platform-ready flag.
        handleIntent(getIntent());

        // Initialize Nanigans
        String packageName = getPackageName();
        Context appContext = getApplicationContext();
        Resources res = appContext.getResources();

        // getIdentifier returns 0 when no such resource exists, so Nanigans is set up only if the
        // app defines a nanigans_fbid string.
        int resId = res.getIdentifier("nanigans_fbid", "string", packageName);
        if (resId != 0) {
            String fbid = res.getString(resId);
            if (fbid != null) {
                // Requires nanigans_id and nanigans_debug to exist whenever nanigans_fbid does: a
                // missing one gives id 0, and reading resource 0 throws
                // Resources.NotFoundException out of onCreate.
                int nanid = res.getInteger(res.getIdentifier("nanigans_id", "integer", packageName));
                boolean debugMode = res.getBoolean(res.getIdentifier("nanigans_debug", "bool", packageName));

                // A nanigans_id of 0 is only logged; setup still goes ahead with it.
                if (fbid == null || nanid == 0) {
                    Log.e(logTag, "Nanigans configuration values were not found! Nanigans will not work report correctly this build!");
                }

                if (debugMode) {
                    Log.d(logTag, "Nanigans configured for DEBUG");
                    NanigansManager.setDebug(true);
                } else {
                    Log.d(logTag, "Nanigans configured for PRODUCTION");
                }

                NanigansManager.activityCreate(appContext, fbid, nanid);
                // Instance field, so each new activity starts with it false until its own onCreate
                // reaches this; onDestroy and setUserId check it.
                isUsingNanigans = true;

            }
        }

        /*
         * Below is just making sure we reset relevant prefs on startup
         */

        SharedPreferences preferences = getSharedPreferences("CyderoPrefs", Context.MODE_PRIVATE);
        // The same key is removed again in onResume, so cached notifications are dropped on every
        // create and resume.
        preferences.edit().remove("CachedNotifs").apply();

        activity = this;

        // Returns at once; the lookup runs on UnitySupport's background thread and its results are
        // read later through UnitySupport's getters.
        UnitySupport.retrieveGlobalGoogleAdInfo(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences preferences = getSharedPreferences("CyderoPrefs", Context.MODE_PRIVATE);
        preferences.edit().remove("CachedNotifs").apply();

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Every notification this app is showing is cleared whenever the activity comes to the
        // foreground.
        notificationManager.cancelAll();
    }


    @Override
    protected void onDestroy() {
       super.onDestroy();
       if (isUsingNanigans) {
           NanigansManager.destroy();
       }
    }

    public void setUserId(String uid) {
        if (isUsingNanigans) {
            // A null uid is ignored, and the launch is tracked only with the first id accepted
            // after start-up.
            if (uid != null && userId != uid) {
                userId = uid;
                NanigansManager.setUserId(userId);
                if (!hasTrackedLaunch) {
                    NanigansManager.trackAppLaunch(userId);
                    hasTrackedLaunch = true;
                }
            }
        }
     }

    public void trackNanigansEvent(String typeName, String eventName, String val) {
        // Not checked against isUsingNanigans, and userId is null until setUserId has accepted
        // one.
        NanigansManager.trackNanigansEvent(typeName, eventName, val, userId);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // A new intent sent to the running activity goes through the same send-or-queue path as
        // the launch intent.
        handleIntent(intent);
    }

    /**
     * Open URLs and notification payloads go straight to Unity once CyderoPlatform is ready.
     * Until then they are queued in PendingEventManager. Any exception is logged, so a malformed
     * intent cannot abort onCreate.
     */
    private void handleIntent(Intent intent) {

        try {
            Uri uri = intent.getData();
            if (uri != null) {
                if (UnitySupport.getCyderoPlatformReady()) {
                    UnitySupport.invokeSendMessage("CyderoPlatform", "HandleNativeOpenUrl", uri.toString());
                } else {
                    // The Unity method name is stored as the event name, so sendPendingEvents
                    // later calls the same method with the same argument.
                    PendingEventManager.addEventsForUnity("HandleNativeOpenUrl", uri.toString());
                }

            }

				/*
                 * Handle any activity from push notifications that may have occurred too
				 */

            boolean isLaunchedFromPushNotifs = intent.getBooleanExtra("NotificationLaunch", false);
            // Notification launches are marked by the "NotificationLaunch" extra; "IsLocalNotif"
            // picks the local or remote handler, and the "payload" string is passed on as is, even
            // when null.
            if (isLaunchedFromPushNotifs) {

                String notifs = intent.getStringExtra("payload");
                boolean isLocalNotif = intent.getBooleanExtra("IsLocalNotif", false);

                if (UnitySupport.getCyderoPlatformReady()) {
                    if (isLocalNotif) {
                        UnitySupport.invokeSendMessage("CyderoPlatform", HANDLE_NATIVE_LOCAL_NOTIFICATION_DATA, notifs);
                    } else {
                        UnitySupport.invokeSendMessage("CyderoPlatform", HANDLE_NATIVE_REMOTE_NOTIFICATION_DATA, notifs);
                    }
                } else {
                    if (isLocalNotif) {
                        PendingEventManager.addEventsForUnity(HANDLE_NATIVE_LOCAL_NOTIFICATION_DATA, notifs);
                    } else {
                        PendingEventManager.addEventsForUnity(HANDLE_NATIVE_REMOTE_NOTIFICATION_DATA, notifs);
                    }
                }
            }

        } catch (Exception e) {
            Log.w(logTag, "Failed to send intent url to Unity", e);
        }
    }

    public static boolean isAdmAvailable() {
        // The class lookup runs once per process; later calls return the cached answer.
        if (checkedAdm) {
            return admLibAvailable;
        }

        try {
            // ADM is available if the lib is present
            Class.forName("com.amazon.device.messaging.ADM");
            admLibAvailable = true;
        } catch (ClassNotFoundException exc) {
            admLibAvailable = false;
        }
        checkedAdm = true;
        return admLibAvailable;
    }

    /**
     * Initiates registration with ADM if there is no registration id yet.
     */
    public static void registerWithAdm() {
        // The ADM client is created lazily with the current activity, and startRegister is called
        // only while there is no registration id, so repeated calls do not register again.
        if (CyderoUnityActivity.isAdmAvailable()) {
            UnityActivityManager activityManager = UnityActivityManager.getInstance();
            Activity currentActivity = activityManager.getCurrentActivity();

            if (adm == null) {
                adm = new ADM(currentActivity);
            }
            if (adm.getRegistrationId() == null) {
                adm.startRegister();
            }
        }
    }

    @Nullable
    public static String getAdmRegId() {
        if (CyderoUnityActivity.isAdmAvailable()) {
            // Null until registerWithAdm has created the client, and also while registration has
            // not yet produced an id.
            return adm != null ? adm.getRegistrationId() : null;
        } else {
            return null;
        }
    }

    /**
     *
     * Helper methods
     *
     */

    private static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo( context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing own package becomes an unchecked exception instead of a fallback value.
            throw new RuntimeException("Could not get package name: " + e);
        }
    }
}
