/*
 * Text checks: null or "" is empty.
 */
package com.welrenex;

public class StringChecks {
  public static boolean isEmpty(String text) {
    return text == null || text.length() == 0;
  }
}
