/*
 * Checked failure of the library (see the classes that throw it).
 */
package com.welrenex;

public class JsonException extends Exception {
  public JsonException(String message) {
    super(message);
  }

  public JsonException(String message, Throwable cause) {
    super(message, cause);
  }
}
