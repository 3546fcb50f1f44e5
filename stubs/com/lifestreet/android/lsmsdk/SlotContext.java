// Stand-in for the LifeStreet SDK (not rebuilt): only the members the code calls.
package com.lifestreet.android.lsmsdk;

import java.util.Map;

public class SlotContext {
    public Map getSlotQueryParams() {
        return null;
    }

    public String getSlotTag() {
        return null;
    }

    public SlotType getSlotType() {
        return null;
    }

    public String getSlotUrl() {
        return null;
    }
}
