/*
 * The first-session permission state of one ad unit: shouldAskPermission() whether its settings ask for the overlay
 * permission, wasAsked() whether it was already asked, markAsked() records that it is being asked.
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

  public boolean shouldAskPermission() {
    return "true".equalsIgnoreCase(entry.get("ASK_PERMISSION"));
  }

  public boolean wasAsked() {
    return prefs.getBoolean(ConfigStore.askedKey(adUnitId), false);
  }

  public void markAsked() {
    prefs.edit().putBoolean(ConfigStore.askedKey(adUnitId), true).apply();
  }
}
