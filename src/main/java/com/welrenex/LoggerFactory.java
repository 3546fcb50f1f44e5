/*
 * Hands out one AppLogger per calling class.
 */
package com.welrenex;

public final class LoggerFactory {
  public static Logger getLogger(Class<?> cls) {
    return new AppLogger(cls);
  }
}
