/*
 * The ad API refused a request.
 */
package com.welrenex;

public class ApiException extends Exception {
  public ApiException(String message) {
    super(message);
  }
}
