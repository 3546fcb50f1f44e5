// Stand-in for the Nimbus SDK (an ad auction service, not rebuilt): keeps the keys and test mode.
package com.adsbynimbus;

import android.content.Context;

public class Nimbus {
    private static String publisherKey;
    private static boolean testMode;

    public static void initialize(Context context, String publisherKey, String apiKey) {
        Nimbus.publisherKey = publisherKey;
    }

    public static boolean isInitialized() {
        return publisherKey != null;
    }

    public static void setTestMode(boolean enabled) {
        testMode = enabled;
    }

    public static boolean getTestMode() {
        return testMode;
    }
}
