// Stand-in for the Leanplum SDK (not rebuilt): holds the push notification customizer.
package com.leanplum;

public class LeanplumPushService {
    private static LeanplumPushNotificationCustomizer customizer;

    public static void setCustomizer(LeanplumPushNotificationCustomizer value) {
        customizer = value;
    }

    public static LeanplumPushNotificationCustomizer getCustomizer() {
        return customizer;
    }
}
