// Stand-in for the AdColony SDK (not rebuilt): only the members the code calls.
package com.adcolony.sdk;

public class AdColonyReward {
    public int getRewardAmount() {
        return 0;
    }

    public String getRewardName() {
        return null;
    }

    public String getZoneID() {
        return null;
    }

    public boolean success() {
        return false;
    }
}
