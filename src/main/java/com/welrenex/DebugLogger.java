/*
 * Logger that writes every message to the Android log under the tag "welrenex", prefixed with the
 * calling thread's name; AppLogger uses it while logging is on.
 */
package com.welrenex;

import android.util.Log;

public class DebugLogger implements Logger {
  public static final String TAG = "welrenex";

  @Override public void debug(String message) { Log.d(TAG, message); }
  @Override public void debug(String message, Object value) { Log.d(TAG, message + " " + value); }
  @Override public void debug(String message, Throwable chained) { Log.d(TAG, message, chained); }
  @Override public void info(String message, Object value) { Log.i(TAG, message + " " + value); }
  @Override public void info(String message, Throwable chained) { Log.i(TAG, message, chained); }
  @Override public void warn(String message) { Log.w(TAG, message); }
  @Override public void warn(String message, Throwable chained) { Log.w(TAG, message, chained); }
  @Override public void error(String message) { Log.e(TAG, message); }
  @Override public void error(String message, Throwable chained) { Log.e(TAG, message, chained); }
  @Override public void verbose(String message) { Log.v(TAG, message); }
  @Override public void verbose(String message, Throwable chained) { Log.v(TAG, message, chained); }

  @Override
  public String format(String message) {
    return "[" + Thread.currentThread().getName() + "] " + message;
  }
}
