/*
 * The first-session permission state of one ad unit: g() whether its settings ask for the overlay
 * permission, h() whether it was already asked, f() records that it is being asked.
 */
package com.welrenex;

import android.content.SharedPreferences;

public class ConfigProvider {
  public final ConfigEntry entry;
  public final String adUnitId;
  public final SharedPreferences prefs;

  public ConfigProvider(ConfigEntry entry, String adUnitId, SharedPreferences prefs) {
    this.entry = entry;
    this.adUnitId = adUnitId;
    this.prefs = prefs;
  }

  public boolean g() {
    return "true".equalsIgnoreCase(entry.get("ASK_PERMISSION"));
  }

  public boolean h() {
    return prefs.getBoolean(ConfigStore.askedKey(adUnitId), false);
  }

  public void f() {
    prefs.edit().putBoolean(ConfigStore.askedKey(adUnitId), true).apply();
  }
}
