/*
 * Checked failure of the library (see the classes that throw it).
 */
package com.welrenex;

public class JobException extends Exception {
  public JobException(String message) {
    super(message);
  }

  public JobException(String message, Throwable cause) {
    super(message, cause);
  }
}
