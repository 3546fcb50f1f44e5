/*
 * A cache of V values kept in a cache of S values: the converter's convert turns V into S on put,
 * its serialize turns S back into V on get. A missing entry stays null.
 */
package com.welrenex;

public class LayeredCache<K, V, S> implements Cache<K, V> {
  public final Cache<K, S> store;
  public final Converter<V, S> converter;

  public LayeredCache(Cache<K, S> store, Converter<V, S> converter) {
    this.store = store;
    this.converter = converter;
  }

  @Override
  public V get(K key) throws ConvertException {
    S stored = store.get(key);
    return stored == null ? null : converter.serialize(stored);
  }

  @Override
  public void put(K key, V value) throws ConvertException {
    store.put(key, converter.convert(value));
  }
}
