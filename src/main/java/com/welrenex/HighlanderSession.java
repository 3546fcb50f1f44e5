/*
 * One load of a schema entry: its parameters are the load's parameters with the entry's settings
 * over them; start marks it running from now.
 */
package com.welrenex;

import com.welrenex.android.configuration.AdSpec;

import java.util.HashMap;
import java.util.Map;

public class HighlanderSession {
  public final Highlander highlander;
  public final AdSpec format;
  public final Map<String, String> params;
  public volatile long startedAtMs;

  public HighlanderSession(Highlander highlander, AdSpec format, SchemaEntry entry) {
    this.highlander = highlander;
    this.format = format;
    params = new HashMap<String, String>(highlander.params);
    params.putAll(entry.params);
  }

  public Map<String, String> getParams() {
    return params;
  }

  public void start() {
    startedAtMs = System.currentTimeMillis();
  }

  public boolean isStarted() {
    return startedAtMs != 0L;
  }
}
