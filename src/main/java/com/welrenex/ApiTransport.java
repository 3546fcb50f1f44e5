/*
 * Carries API requests; TransportException is a failure to deliver one.
 */
package com.welrenex;

public class ApiTransport {
  public static class TransportException extends Exception {
    public TransportException(String message, Throwable cause) {
      super(message, cause);
    }
  }
}
