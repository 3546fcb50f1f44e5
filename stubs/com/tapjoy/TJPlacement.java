/*
 * Stand-in for the Tapjoy SDK's placement (an ad SDK, not rebuilt). With no Tapjoy content server,
 * a content request always ends in the listener's onRequestFailure.
 */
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

  public String getName() {
    return name;
  }

  public TJPlacementListener getListener() {
    return listener;
  }

  public TJPlacementVideoListener getVideoListener() {
    return videoListener;
  }

  public void setVideoListener(TJPlacementVideoListener videoListener) {
    this.videoListener = videoListener;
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
