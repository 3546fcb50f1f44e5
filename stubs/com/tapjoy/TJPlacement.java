// Stand-in for the Tapjoy SDK (not rebuilt): only the members the code calls. With no Tapjoy
// content server, a content request always ends in the listener's onRequestFailure.
package com.tapjoy;

public class TJPlacement {
    private final String name;
    private final TJPlacementListener listener;
    private TJPlacementVideoListener videoListener;
    private String mediationName;
    private String adapterVersion;

    public TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public TJPlacementListener getListener() {
        return listener;
    }

    public String getName() {
        return name;
    }

    public TJPlacementVideoListener getVideoListener() {
        return videoListener;
    }

    public void setVideoListener(TJPlacementVideoListener placementVideoListener) {
        this.videoListener = placementVideoListener;
    }

    public void setMediationName(String mediationName) {
        this.mediationName = mediationName;
    }

    public void setAdapterVersion(String adapterVersion) {
        this.adapterVersion = adapterVersion;
    }

    public void requestContent() {
        if (listener != null) {
            listener.onRequestFailure(this, new TJError());
        }
    }
}
