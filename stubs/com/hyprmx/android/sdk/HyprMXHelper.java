// Stand-in for the HyprMX SDK (not rebuilt): only the members the code calls.
package com.hyprmx.android.sdk;

public class HyprMXHelper {
    private static final HyprMXHelper instance = new HyprMXHelper();

    public String getDistributorId() {
        return null;
    }

    public static HyprMXHelper getInstance() {
        return instance;
    }

    public String getPropertyId() {
        return null;
    }
}
