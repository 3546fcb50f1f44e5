/*
 * Checked failure of the library (see the classes that throw it).
 */
package com.welrenex;

public class ConvertException extends Exception {
  public ConvertException(String message) {
    super(message);
  }

  public ConvertException(String message, Throwable cause) {
    super(message, cause);
  }
}
