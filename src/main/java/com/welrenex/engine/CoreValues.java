/*
 * Build values of the library core: the core version (CV, a number as text), the platform id (PI)
 * and whether this is a development build.
 */
package com.welrenex.engine;

public final class CoreValues {
  public static final String CV = "23";
  public static final int PI = 1;

  public static String getCV() {
    return CV;
  }

  public static int getPI() {
    return PI;
  }

  public static boolean isDevEnvironment() {
    return false;
  }
}
