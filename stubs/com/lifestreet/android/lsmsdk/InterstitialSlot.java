// Stand-in for the LifeStreet SDK (not rebuilt): only the members the code calls.
package com.lifestreet.android.lsmsdk;

public class InterstitialSlot {
    public String getSlotTag() {
        return null;
    }
}
