/*
 * One message read from a messages XML document: its id and text.
 */
package com.welrenex;

public class AdItem {
  public final String id;
  public final String message;

  public AdItem(String id, String message) {
    this.id = id;
    this.message = message;
  }

  public String getMessage() {
    return message;
  }
}
