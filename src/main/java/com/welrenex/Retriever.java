/*
 * Fetches the value for a key from its source.
 */
package com.welrenex;

public interface Retriever<K, V> {
  V get(K key) throws ConvertException;
}
