/*
 * What every stored ad record carries: its placement id.
 */
package com.welrenex;

public class BaseAdInfo implements java.io.Serializable {
  public final String placementId;

  public BaseAdInfo(String placementId) {
    this.placementId = placementId;
  }

  public String getPlacementId() {
    return placementId;
  }
}
