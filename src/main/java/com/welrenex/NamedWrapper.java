/*
 * NamedItem subclass that only passes its name to the parent constructor.
 */
package com.welrenex;

public class NamedWrapper extends NamedItem {

  public NamedWrapper(final String pName) {
    super(pName);
  }

}
