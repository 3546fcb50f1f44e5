/*
 * Stand-in for the IAB Open Measurement SDK (a measurement SDK, not rebuilt): it only keeps
 * whether it was activated with a compatible API version.
 */
package com.iab.omid.library.iqzone;

import android.content.Context;

public final class Omid {
  private static final String VERSION = "1.3.0";
  private static volatile boolean active;

  public static String getVersion() {
    return VERSION;
  }

  public static boolean isCompatibleWithOmidApiVersion(String version) {
    return version != null && version.split("\\.")[0].equals(VERSION.split("\\.")[0]);
  }

  public static boolean isActive() {
    return active;
  }

  public static boolean activateWithOmidApiVersion(String version, Context context) {
    if (context == null || !isCompatibleWithOmidApiVersion(version)) {
      return false;
    }
    active = true;
    return true;
  }
}
