// Stand-in for the AdColony SDK (not rebuilt): only the members the code calls. It serves no ads:
// a banner request is answered on the main looper, filled with an empty view only when the static
// field fill is true (a test sets it) and the SDK was configured, else not filled.
package com.adcolony.sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public class AdColony {
    public static boolean fill;

    private static AdColonyRewardListener rewardListener;
    private static Application application;

    public static boolean configure(Application app, String appId, String... zoneIds) {
        application = appId == null || appId.isEmpty() ? null : app;
        return application != null;
    }

    public static boolean requestAdView(final String zoneId, final AdColonyAdViewListener listener, AdColonyAdSize size) {
        final boolean filled = fill && application != null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!filled) {
                    listener.onRequestNotFilled(new AdColonyZone(zoneId));
                    return;
                }
                final AdColonyAdView view = new AdColonyAdView(application, zoneId);
                view.setOnClickListener(v -> listener.onClicked(view));
                listener.onRequestFilled(view);
            }
        });
        return true;
    }

    public static AdColonyAppOptions getAppOptions() {
        return null;
    }

    public static AdColonyRewardListener getRewardListener() {
        return rewardListener;
    }

    public static String getSDKVersion() {
        return null;
    }

    public static AdColonyZone getZone(String text) {
        return null;
    }

    public static void setRewardListener(AdColonyRewardListener rewardListener) {
        AdColony.rewardListener = rewardListener;
    }
}
