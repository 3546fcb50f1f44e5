/*
 * Argument checks.
 */
package com.welrenex;

public final class Checks {
  public static <T> T notNull(T value) {
    if (value == null) {
      throw new NullPointerException();
    }
    return value;
  }
}
