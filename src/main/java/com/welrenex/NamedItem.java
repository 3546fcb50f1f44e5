/*
 * Something known by a name.
 */
package com.welrenex;

public class NamedItem {
  public final String name;

  public NamedItem(String name) {
    this.name = name;
  }
}
