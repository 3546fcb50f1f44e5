/*
 * BaseComponent subclass with an empty constructor and no added behaviour.
 */
package com.welrenex;

public class EmptyComponent extends BaseComponent {

  public EmptyComponent() {
  }

}
