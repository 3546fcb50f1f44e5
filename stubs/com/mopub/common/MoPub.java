// Stand-in for the MoPub SDK (an ad service, not rebuilt): keeps the location setting the app gives.
package com.mopub.common;

public class MoPub {
    public enum LocationAwareness { NORMAL, DISABLED }

    private static LocationAwareness locationAwareness = LocationAwareness.NORMAL;

    public static void setLocationAwareness(LocationAwareness awareness) {
        locationAwareness = awareness;
    }

    public static LocationAwareness getLocationAwareness() {
        return locationAwareness;
    }
}
