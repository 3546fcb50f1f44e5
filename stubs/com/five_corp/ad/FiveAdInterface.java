// Stand-in for the Five SDK (not rebuilt): only the members the code calls.
package com.five_corp.ad;

public class FiveAdInterface {
    private FiveAdListener listener;

    public String getAdParameter() {
        return null;
    }

    public CreativeType getCreativeType() {
        return null;
    }

    public String getFiveAdTag() {
        return null;
    }

    public FiveAdListener getListener() {
        return listener;
    }

    public String getSlotId() {
        return null;
    }

    public void setListener(FiveAdListener listener) {
        this.listener = listener;
    }
}
