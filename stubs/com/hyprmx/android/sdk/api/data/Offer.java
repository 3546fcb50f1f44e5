// Stand-in for the HyprMX SDK (not rebuilt): only the members the code calls.
package com.hyprmx.android.sdk.api.data;

public class Offer {
    public String type;

    public int getRewardQuantity() {
        return 0;
    }

    public String getRewardText() {
        return null;
    }
}
