// Stand-in for the Tapjoy SDK (not rebuilt): only the members the code calls.
package com.tapjoy;

public class TJPlacement {
    private TJPlacementVideoListener videoListener;

    public TJPlacementListener getListener() {
        return null;
    }

    public String getName() {
        return null;
    }

    public TJPlacementVideoListener getVideoListener() {
        return videoListener;
    }

    public void setVideoListener(TJPlacementVideoListener placementVideoListener) {
        this.videoListener = placementVideoListener;
    }
}
