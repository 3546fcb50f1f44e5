/*
 * Records what happened to an ad as named text values (AD_CLICKED, AD_IMPRESSION, ...); a is record.
 */
package com.welrenex;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdEventSink {
  public final Map<String, String> states = new ConcurrentHashMap<String, String>();

  public void record(String name, String value) {
    states.put(name, value);
  }

  public void a(String name, String value) {
    record(name, value);
  }
}
