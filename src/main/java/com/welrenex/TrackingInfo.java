/*
 * The tracking URL (a template) of an ad event.
 */
package com.welrenex;

public class TrackingInfo {
  public final String url;

  public TrackingInfo(String url) {
    this.url = url;
  }

  public String getUrl() {
    return url;
  }
}
