// Stand-in for the AdColony SDK (not rebuilt): only the members the code calls.
package com.adcolony.sdk;

public interface AdColonyRewardListener {
    void onReward(AdColonyReward reward);
}
