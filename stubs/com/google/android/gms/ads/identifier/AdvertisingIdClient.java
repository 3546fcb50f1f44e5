// Stand-in for the Google Play services SDK (not rebuilt): only the members the code calls.
package com.google.android.gms.ads.identifier;

import android.content.Context;

public class AdvertisingIdClient {
    public static AdvertisingIdClient.Info getAdvertisingIdInfo(Context context) {
        return null;
    }

    public static class Info {
        public String getId() {
            return null;
        }

        public boolean isLimitAdTrackingEnabled() {
            return false;
        }
    }
}
