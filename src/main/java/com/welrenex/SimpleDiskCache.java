/*
 * A cache kept on disk in a FileStore.
 */
package com.welrenex;

/**
 * Adapts a FileStore to the Cache interface: get and put hand the key straight to the store, and
 * its ConvertException propagates unchanged.
 */
public class SimpleDiskCache<V> implements Cache<String, V> {
  public final FileStore<V> store;

  public SimpleDiskCache(FileStore<V> store) {
    this.store = store;
  }

  @Override
  public V get(String key) throws ConvertException {
    return store.get(key);
  }

  @Override
  public void put(String key, V value) throws ConvertException {
    store.put(key, value);
  }
}
