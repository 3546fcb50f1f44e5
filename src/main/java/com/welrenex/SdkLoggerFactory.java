/*
 * Hands out one SdkLogger (an AppLogger) per calling class.
 */
package com.welrenex;

public final class SdkLoggerFactory {
  public static SdkLogger getLogger(Class<?> cls) {
    return new SdkLogger(cls);
  }
}
