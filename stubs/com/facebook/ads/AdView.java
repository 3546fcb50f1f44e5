// Stand-in for the Facebook Audience Network SDK (not rebuilt): only the members the code calls.
package com.facebook.ads;

public class AdView {
    public String getPlacementId() {
        return null;
    }

    public void setAdListener(AdListener adListener) {
    }
}
