/*
 * The engine's AdResult2 of each ad unit, by ad unit id.
 */
package com.welrenex;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigStore {
  public final Map<String, AdResult2> results = new ConcurrentHashMap<String, AdResult2>();

  public static String askedKey(String adUnitId) {
    return "asked_" + adUnitId;
  }

  public AdResult2 get(String adUnitId) {
    return results.get(adUnitId);
  }

  public void put(String adUnitId, AdResult2 result) {
    results.put(adUnitId, result);
  }
}
