/*
 * The AppLogger that SdkLoggerFactory hands out; it routes exactly as AppLogger does.
 */
package com.welrenex;

public class SdkLogger extends AppLogger {
  public SdkLogger(Class<?> cls) {
    super(cls);
  }
}
