/*
 * What the engine knows of one ad unit: its settings (getEntry) and its id (getAdUnitId).
 */
package com.welrenex;

public class AdResult2 {
  public final ConfigEntry entry;
  public final String adUnitId;

  public AdResult2(ConfigEntry entry, String adUnitId) {
    this.entry = entry;
    this.adUnitId = adUnitId;
  }

  public ConfigEntry getEntry() {
    return entry;
  }

  public String getAdUnitId() {
    return adUnitId;
  }
}
