/*
 * Logging contract of the library. LoggerFactory and SdkLoggerFactory hand out AppLogger, which
 * routes to SilentLogger or DebugLogger.
 */
package com.welrenex;

public interface Logger {
  void debug(String message);

  void debug(String message, Object value);

  void debug(String message, Throwable chained);

  void info(String message, Object value);

  void info(String message, Throwable chained);

  void warn(String message);

  void warn(String message, Throwable chained);

  void error(String message);

  void verbose(String message);

  void verbose(String message, Throwable chained);

  String format(String message);

  default void error(String message, Throwable chained) {
    error(message + " " + chained);
  }

  default void logError(String message, Throwable chained) {
    error(message, chained);
  }
}
