// Stand-in for the AdColony SDK (not rebuilt): only the members the code calls.
package com.adcolony.sdk;

public class AdColonyZone {
    private final String zoneId;

    public AdColonyZone(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneID() {
        return zoneId;
    }

    public int getZoneType() {
        return 0;
    }

    public boolean isRewarded() {
        return false;
    }
}
