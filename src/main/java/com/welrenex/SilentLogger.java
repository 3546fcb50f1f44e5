/*
 * Logger that drops every message; AppLogger uses it while logging is off.
 */
package com.welrenex;

/**
 * Every logging method here has an empty body, so a call does nothing beyond whatever the caller
 * did to build its arguments; format is the one method that returns something.
 */
public class SilentLogger implements Logger {
  @Override public void debug(String message) {}
  @Override public void debug(String message, Object value) {}
  @Override public void debug(String message, Throwable chained) {}
  @Override public void info(String message, Object value) {}
  @Override public void info(String message, Throwable chained) {}
  @Override public void warn(String message) {}
  @Override public void warn(String message, Throwable chained) {}
  @Override public void error(String message) {}
  @Override public void verbose(String message) {}
  @Override public void verbose(String message, Throwable chained) {}

  /**
   * format returns the message unchanged rather than null or an empty string, so callers that use
   * the formatted text still get it while logging is off.
   */
  @Override
  public String format(String message) {
    return message;
  }
}
