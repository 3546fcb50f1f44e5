/*
 * Checked failure of the library (see the classes that throw it).
 */
package com.welrenex;

public class AdRequestException extends Exception {
  public AdRequestException(String message) {
    super(message);
  }

  public AdRequestException(String message, Throwable cause) {
    super(message, cause);
  }
}
