/*
 * Supplies a value on demand; failing to produce it is a ConvertException.
 */
package com.welrenex;

public interface ValueProvider<T> {
  T get() throws ConvertException;
}
