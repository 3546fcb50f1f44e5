/*
 * Reads a system property: a JVM property when set, otherwise the Android system property of that
 * name (android.os.SystemProperties, reached by reflection because it is hidden). Unset or empty
 * gives null.
 */
package com.welrenex;

public final class PropertyReader {
  public static String getProperty(String name) {
    String value = System.getProperty(name);
    if (value == null) {
      try {
        value = (String) Class.forName("android.os.SystemProperties")
            .getMethod("get", String.class).invoke(null, name);
      } catch (Throwable ignored) {
        // no Android system properties on this runtime
      }
    }
    return value == null || value.isEmpty() ? null : value;
  }
}
