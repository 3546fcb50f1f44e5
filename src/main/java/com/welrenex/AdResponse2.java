/*
 * An ad server's answer: its values by name.
 */
package com.welrenex;

import java.util.Map;

public class AdResponse2 {
  public final Map<String, String> values;

  public AdResponse2(Map<String, String> values) {
    this.values = values;
  }
}
