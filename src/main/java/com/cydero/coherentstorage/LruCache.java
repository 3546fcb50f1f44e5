package com.cydero.coherentstorage;

/**
 * The in-memory cache in front of each CoherentStorage; android.util.LruCache does the work.
 */
public class LruCache<K, V> extends android.util.LruCache<K, V> {
    public LruCache(int maxSize) {
        super(maxSize);
    }
}
