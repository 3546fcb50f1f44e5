/*
 * Makes a cache safe to share between threads: one call at a time.
 */
package com.welrenex;

public class CacheWrapper<K, V> implements Cache<K, V> {
  public final Cache<K, V> cache;

  public CacheWrapper(Cache<K, V> cache) {
    this.cache = cache;
  }

  @Override
  public synchronized V get(K key) throws ConvertException {
    return cache.get(key);
  }

  @Override
  public synchronized void put(K key, V value) throws ConvertException {
    cache.put(key, value);
  }
}
