/*
 * Why an asynchronous ad request failed.
 */
package com.welrenex;

public class AdError2 {
  public final String message;

  public AdError2(String message) {
    this.message = message;
  }
}
