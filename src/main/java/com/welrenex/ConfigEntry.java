/*
 * The settings of one ad unit, as the app hands them in: ASK_PERMISSION ("true" to ask for the
 * overlay permission in the first session) and MESSAGES_URL (where the permission texts are).
 */
package com.welrenex;

import java.util.HashMap;
import java.util.Map;

public class ConfigEntry {
  public final Map<String, String> values;

  public ConfigEntry(Map<String, String> values) {
    this.values = values == null ? new HashMap<String, String>() : new HashMap<String, String>(values);
  }

  public String get(String key) {
    return values.get(key);
  }

  public String getMessagesUrl() {
    return values.get("MESSAGES_URL");
  }
}
