// Stand-in for the Tapjoy SDK (not rebuilt): only the members the code calls. connect with a
// listener succeeds for any non-empty SDK key and tells the listener; the two-argument connect
// always succeeds; placements are handed out for names; the push sender id is kept.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;

import java.util.Hashtable;

public class Tapjoy {
    private static volatile boolean connected;
    private static volatile boolean debugEnabled;
    private static volatile Activity activity;
    private static String gcmSender;

    public static String getVersion() {
        return "stand-in";
    }

    public static boolean connect(Context context, String sdkKey) {
        connected = true;
        return true;
    }

    public static void setGcmSender(String senderId) {
        gcmSender = senderId;
    }

    public static boolean connect(Context context, String sdkKey, Hashtable<String, ?> flags, TJConnectListener listener) {
        connected = context != null && sdkKey != null && !sdkKey.isEmpty();
        if (listener != null) {
            if (connected) {
                listener.onConnectSuccess();
            } else {
                listener.onConnectFailure();
            }
        }
        return connected;
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void setActivity(Activity current) {
        activity = current;
    }

    public static boolean isConnected() {
        return connected;
    }

    public static boolean isLimitedConnected() {
        return connected;
    }

    public static TJPlacement getPlacement(String name, TJPlacementListener listener) {
        return new TJPlacement(name, listener);
    }

    public static TJPlacement getLimitedPlacement(String name, TJPlacementListener listener) {
        return new TJPlacement(name, listener);
    }
}
