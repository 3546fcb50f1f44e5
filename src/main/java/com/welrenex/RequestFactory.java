/*
 * Builds ad requests; Request is one of them.
 */
package com.welrenex;

public class RequestFactory {
  public static class Request {
  }
}
