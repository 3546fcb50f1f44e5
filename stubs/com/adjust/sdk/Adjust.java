// Stand-in for the Adjust SDK (not rebuilt): only the members the code calls.
package com.adjust.sdk;

public class Adjust {
    private static final AdjustInstance defaultInstance = new AdjustInstance();

    public static String getAdid() {
        return null;
    }

    public static AdjustInstance getDefaultInstance() {
        return defaultInstance;
    }
}
