/*
 * The settings one schema gives an ad format.
 */
package com.welrenex;

import java.util.Map;

public class SchemaEntry {
  public final Map<String, String> params;

  public SchemaEntry(Map<String, String> params) {
    this.params = params;
  }
}
