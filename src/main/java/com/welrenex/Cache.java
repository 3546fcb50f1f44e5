/*
 * A keyed store; reading or writing a value that cannot be converted is a ConvertException.
 */
package com.welrenex;

public interface Cache<K, V> {
  V get(K key) throws ConvertException;

  void put(K key, V value) throws ConvertException;
}
