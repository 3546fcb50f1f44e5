/*
 * Base of the library's components.
 */
package com.welrenex;

public class BaseComponent {
  public BaseComponent() {
  }
}
