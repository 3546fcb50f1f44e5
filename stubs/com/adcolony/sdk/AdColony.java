// Stand-in for the AdColony SDK (not rebuilt): only the members the code calls.
package com.adcolony.sdk;

public class AdColony {
    private static AdColonyRewardListener rewardListener;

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
