/*
 * Uses a cache with String keys for Long keys, turning each key into text with the key converter.
 */
package com.welrenex;

public class LongKeyAdapter<V> implements Cache<Long, V> {
  public final Cache<String, V> cache;
  public final Converter<Long, String> keyConverter;

  public LongKeyAdapter(Cache<String, V> cache, Converter<Long, String> keyConverter) {
    this.cache = cache;
    this.keyConverter = keyConverter;
  }

  @Override
  public V get(Long key) throws ConvertException {
    return cache.get(keyConverter.convert(key));
  }

  @Override
  public void put(Long key, V value) throws ConvertException {
    cache.put(keyConverter.convert(key), value);
  }
}
