/*
 * An ad read back from a cache file: its values by name.
 */
package com.welrenex;

import java.util.Map;

public class CachedAd {
  public final Map<String, String> values;

  public CachedAd(Map<String, String> values) {
    this.values = values;
  }
}
