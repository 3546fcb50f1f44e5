// Stand-in for the Nimbus SDK (an ad auction service, not rebuilt): initialized once given a
// publisher key.
package com.adsbynimbus;

import android.content.Context;

public class Nimbus {
    private static String publisherKey;

    public static void initialize(Context context, String publisherKey, String apiKey) {
        Nimbus.publisherKey = publisherKey;
    }

    public static boolean isInitialized() {
        return publisherKey != null;
    }

    public static void setTestMode(boolean enabled) {
    }
}
