/*
 * Application subclass that, at process start, keeps itself as a static instance, tries MultiDex,
 * initializes UnityActivityManager and hands it to ActivityManagerFactory, then, if the
 * leanplumEnabled bool resource is true, enables Leanplum lifecycle tracking, message templates
 * and a push notification customizer. Its static methods pass crash-reporting settings,
 * stashed-error sending and test crashes through to HockeyAppManager.
 */
package com.cydero.unity;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.leanplum.LeanplumActivityHelper;
import com.leanplum.LeanplumPushNotificationCustomizer;
import com.leanplum.LeanplumPushService;
import com.leanplum.customtemplates.MessageTemplates;
import com.cydero.ActivityManagerFactory;
import com.cydero.errors.HockeyAppManager;
import com.cydero.notifications.CyderoNotificationReceiver;

public class CyderoUnityApplication extends Application {

	private static final String TAG = "CyderoUnityApplication";

	private static CyderoUnityApplication instance = null;

	@Override
	public void onCreate(){
		super.onCreate();
		instance = this;

		try {
			// Builds without the multidex library throw NoClassDefFoundError here; it is logged
			// and start-up goes on.
			MultiDex.install(this);
		} catch (NoClassDefFoundError e){
			Log.i(TAG, "MultiDex.install() failed, but this is normal for non-Multidex builds.");
		}

		// Load AsyncTask on the main thread.
		try {
			// Loading the class here runs its static setup on the main thread; any failure is
			// ignored.
			Class.forName("android.os.AsyncTask");
		} catch (Throwable ignore) {
		}

		// Initialized before being passed to the factory, so code that gets it from the factory
		// receives a ready manager.
		UnityActivityManager.getInstance().initialize(this);

        ActivityManagerFactory.setActivityManager(UnityActivityManager.getInstance());

		// An id of 0 means the resource is missing, which is logged and leaves Leanplum off; a
		// present resource set to false also leaves it off.
		int leanplumEnabledResId = getResources().getIdentifier("leanplumEnabled", "bool", getPackageName());
        if (leanplumEnabledResId == 0) {
            Log.e(TAG, "Resources from values.xml are missing - the SDK isn't configured properly - failed to find leanplumEnabled");
        }
        if (leanplumEnabledResId != 0 && getResources().getBoolean(leanplumEnabledResId)) {

            LeanplumActivityHelper.enableLifecycleCallbacks(this);
            // Register the Leanplum message templates
            MessageTemplates.register(this);
            // Leanplum push support.
            LeanplumPushService.setCustomizer(new LeanplumPushNotificationCustomizer(){
                @Override
                public void customize(NotificationCompat.Builder notification, Bundle message) {
                    int notificationIconResId = CyderoNotificationReceiver.getNotificationIconResId(getApplicationContext());
                    Uri soundUri = CyderoNotificationReceiver.getNotificationSoundUri(getApplicationContext());

                    boolean sdkCustomizedNotif = false;

                    // An icon id of 0 or a null sound URI means the notification keeps Leanplum's
                    // defaults for that part.
                    if (notificationIconResId != 0) {
                        notification.setSmallIcon(notificationIconResId);
                        sdkCustomizedNotif = true;
                    }
                    if (soundUri != null) {
                        notification.setSound(soundUri);
                        sdkCustomizedNotif = true;
                    }

                    // Only when the SDK has customized the notification, on Jelly Bean and newer, switch to the
                    // 'big text' notification style.
                    if (sdkCustomizedNotif && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // With no "lp_message" entry the content text and style stay as they were.
                        String message2 = message.getString("lp_message", null);
                        if (message2 != null) {
                            notification.setContentText(message2);
                            notification.setStyle(new NotificationCompat.BigTextStyle().bigText(message2));
                        }
                    }
                }
            });
        }
	}

	public static CyderoUnityApplication getInstance(){
		return instance;
	}

	/**
	 * The id is always stored, but install runs only when there is a current activity; with none
	 * it is skipped.
	 */
	public static void activateHockeyApp(String hockeyAppId) {
		HockeyAppManager.getInstance().setHockeyAppId(hockeyAppId);
        Activity activity = UnityActivityManager.getInstance().getCurrentActivity();
        if (activity != null) {
		    HockeyAppManager.getInstance().install(activity);
        }
	}

	public static void setHockeyAppUserId(String deviceToken) {
		HockeyAppManager.getInstance().setTitanDeviceToken(deviceToken);
	}

	/**
	 * Returns nothing; it asks HockeyAppManager to send the stashed errors.
	 */
	public static void getStashedHockeyAppCrashes() {
        HockeyAppManager.getInstance().sendStashedErrorsToTitan();
	}

	// Test crash code
	public static void causeAndroidRuntimeException() {
        Log.d(TAG, "CyderoUnityApplication causeAndroidRuntimeException");
		HockeyAppManager.getInstance().crash();
	}

	public static void causeAndroidOutOfRangeException() {
        Log.d(TAG, "CyderoUnityApplication causeAndroidOutOfRangeException");
		HockeyAppManager.getInstance().crashWithOutOfRange();
	}


}
