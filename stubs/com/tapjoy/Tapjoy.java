// Stand-in for the Tapjoy SDK (an ad service, not rebuilt): keeps the connection, the current
// activity and the push sender id the app gives.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;

public class Tapjoy {
    private static boolean connected;
    private static Activity activity;
    private static String gcmSender;

    public static boolean connect(Context context, String sdkKey) {
        connected = true;
        return true;
    }

    public static boolean isConnected() {
        return connected;
    }

    public static void setActivity(Activity currentActivity) {
        activity = currentActivity;
    }

    public static void setGcmSender(String senderId) {
        gcmSender = senderId;
    }

    public static String getGcmSender() {
        return gcmSender;
    }

    public static String getVersion() {
        return "stand-in";
    }
}
