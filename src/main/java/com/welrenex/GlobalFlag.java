/*
 * Whether a scheduled run is pending.
 */
package com.welrenex;

public final class GlobalFlag {
  public static volatile boolean value;

  public static void set(boolean flag) {
    value = flag;
  }
}
