/*
 * Bridge from Java to Unity, together with process-wide advertising info. invokeSendMessage calls
 * UnityPlayer.UnitySendMessage through reflection, caching the Method, and logs failures instead
 * of throwing. retrieveGlobalGoogleAdInfo fetches the advertising id on one background thread and
 * stores it in volatile fields that the getters read from any thread. cyderoPlatformReady starts
 * false and stays true once setCyderoPlatformReady is called; callers use it to choose between
 * sending directly and queueing.
 */
package com.cydero.unity;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.cydero.notifications.CyderoNotificationReceiver;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.jetbrains.annotations.NotNull;

public class UnitySupport {

    private static final String TAG = UnitySupport.class.getCanonicalName();

    /**
     * Resolved on the first invokeSendMessage and reused for every later call.
     */
    private static Method unitySendMessageMethod;
    private static boolean isUnity = false;

    /**
     * Empty until a lookup finishes, the ad id on success and "none" on failure; volatile so the
     * executor's writes are seen by other threads.
     */
    private static volatile String gaid = "";
    /**
     * Stays null unless a lookup failed.
     */
    private static volatile String gaidRetrievalFailureReason;
    private static volatile boolean latEnabled;
    private static volatile boolean cyderoPlatformReady;

    private static Executor executor;

    static {

        try {
            // Class.forName throws instead of returning null, so this is true exactly when
            // UnityPlayer can be loaded; otherwise the catch leaves it false.
            isUnity = Class.forName("com.unity3d.player.UnityPlayer") != null;

        } catch (Exception e) {
            // Ignore: we're not in a Unity build.
        }

        // One thread, so lookups run one at a time in the order they were requested.
        executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(@NotNull Runnable r) {
                Thread
                        thread =
                        new Thread(r);
                // An exception escaping a task is logged instead of going to the default handler.
                thread.setUncaughtExceptionHandler(
                        new Thread.UncaughtExceptionHandler() {
                            @Override
                            public void uncaughtException(Thread thread, Throwable ex) {
                                Log.e(this.getClass().getName(), ex.getMessage());
                            }
                        }
                );
                return thread;
            }
        });

    }

    public static boolean getCyderoPlatformReady() {
        return UnitySupport.cyderoPlatformReady;
    }

    public static String getGAID() {
        return gaid;
    }

    public static String getGaidFailureReason() {
        return UnitySupport.gaidRetrievalFailureReason;
    }

    public static boolean getLATEnabled() {
        return UnitySupport.latEnabled;
    }

    public static void retrieveGlobalGoogleAdInfo(final Activity activity) {
        executor.execute(
            new Runnable() {
                @Override
                public void run() {
                    try {
                        // Checks only that the class is present, without running its static setup.
                        Class.forName(
                                "com.google.android.gms.ads.identifier.AdvertisingIdClient",
                                false,
                                this.getClass().getClassLoader()
                        );
                    } catch (ClassNotFoundException e) {
                        Log.e(this.getClass().getName(), e.getMessage());
                        gaid = "none";
                        gaidRetrievalFailureReason = "AdvertisingIdClient class not found, " + e.getMessage();
                        Log.e(this.getClass().getName(), "UnitySupport.retrieveGlobalGoogleAdInfo - GAID retrieval failed, Google Play Services not available");
                    }

                    try {
                        // A blocking call, which is why it runs on the executor; catching
                        // Throwable also covers errors, not only exceptions.
                        AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(activity);
                        gaid = adInfo.getId();
                        latEnabled = adInfo.isLimitAdTrackingEnabled();
                    } catch (Throwable e) {
                        // String.valueOf keeps a null message from reaching Log as null.
                        Log.e(this.getClass().getName(), String.valueOf(e.getMessage()));
                        gaid = "none";
                        gaidRetrievalFailureReason = "Error retrieving GAID from AdvertisingIdClient, " + e.getMessage();
                        Log.e(this.getClass().getName(), "UnitySupport.retrieveGlobalGoogleAdInfo - GAID retrieval failed");
                    }
                }
            }
        );
    }

    public static void invokeSendMessage(String objectName, String methodName, String arg) {
        try {
            if (unitySendMessageMethod == null) {
                Class<?> unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer");
                unitySendMessageMethod = unityPlayerClass.getDeclaredMethod("UnitySendMessage", String.class, String.class, String.class);
            }
            // The target is null because UnitySendMessage is static.
            unitySendMessageMethod.invoke(null, objectName, methodName, arg);
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "Failed to find UnityPlayer class - can't support Unity in this environment");
        } catch (Exception e) {
            Log.e(TAG, "Failed to send message to UnityPlayer", e);
        }
    }

    public static boolean isUnity() {
        return isUnity;
    }

    public static void scheduleLocalPushNotification(String message, int secondsUntilShown) {
        Activity activity = UnityPlayer.currentActivity;
        if (activity != null) {

            // The app's label resource is the notification title; when there is no current
            // activity nothing is scheduled.
            int stringId = activity.getApplicationInfo().labelRes;
            CyderoNotificationReceiver.scheduleNotification(activity.getString(stringId), message, secondsUntilShown, true);
        }
    }

    public static void clearLocalPushNotifications() {
        CyderoNotificationReceiver.clearNotifications();
    }

    public static void setCyderoPlatformReady() {
        // One-way: nothing here sets the flag back to false.
        cyderoPlatformReady = true;
    }

}
