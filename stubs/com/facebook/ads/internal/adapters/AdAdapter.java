// Stand-in for the Facebook Audience Network SDK (not rebuilt): only the members the code calls.
package com.facebook.ads.internal.adapters;

import com.facebook.ads.internal.protocol.AdPlacementType;

public class AdAdapter {
    public AdPlacementType getPlacementType() {
        return null;
    }
}
