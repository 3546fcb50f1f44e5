/*
 * A slot for one value that is filled later; push replaces the value.
 */
package com.welrenex;

public class Holder<T> {
  public T value;

  public synchronized void push(T value) {
    this.value = value;
  }

  public synchronized T get() {
    return value;
  }
}
