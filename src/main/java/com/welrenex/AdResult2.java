/*
 * What the engine knows of one ad unit: its settings (b) and its id (d).
 */
package com.welrenex;

public class AdResult2 {
  public final ConfigEntry entry;
  public final String adUnitId;

  public AdResult2(ConfigEntry entry, String adUnitId) {
    this.entry = entry;
    this.adUnitId = adUnitId;
  }

  public ConfigEntry b() {
    return entry;
  }

  public String d() {
    return adUnitId;
  }
}
