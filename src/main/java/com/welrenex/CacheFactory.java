/*
 * Builds caches on a FileStore that keeps entries in cacheDir/data with cacheDir/temp alongside,
 * each wrapped in a CacheWrapper. Every LayeredCache adds one conversion step over the cache it
 * wraps. Caches built on the same cacheDir share these directories.
 */
package com.welrenex;

import java.io.File;
import java.io.InputStream;

public class CacheFactory {
	public static final <Value> Cache<String, Value> newStringCache(File cacheDir) {
		// Layers: FileStore, then String-coded bytes, then Value.
		return new CacheWrapper<String, Value>
			(new LayeredCache<String, Value, byte[]>
				(new LayeredCache<String, byte[], String>
					(new FileStore(new File(cacheDir, "data"), new File(cacheDir, "temp")),
					new CodecAdapter<String>(new StringCodec())), new ByteArrayCodec<Value>()));
	}
	
	/**
	 * maxSize is passed to StreamCache, which reads the same data directory as its file store.
	 */
	public static final Cache<String, InputStream> newStreamCache(File cacheDir, int maxSize) {
		return new CacheWrapper<String, InputStream>
			(new StreamCache(new File(cacheDir, "data"),
				new CacheWrapper<String, File>
					(new FileStore(new File(cacheDir, "data"), new File(cacheDir, "temp"))), maxSize));
	}
	
	public static final <Value> Cache<String, Value> newByteCache(File cacheDir,
			Converter<byte[], InputStream> sourceConverter, Converter<Value, byte[]> finalConverter) {
		return new CacheWrapper<String, Value>(new LayeredCache<String, Value, byte[]>
					(new LayeredCache<String, byte[], InputStream>
						(new SimpleDiskCache<InputStream>(new FileStore
							(new File(cacheDir, "data"), new File(cacheDir, "temp"))), sourceConverter), finalConverter));
	}
	
	/**
	 * Same chain as newByteCache but without SimpleDiskCache; Long keys are mapped through
	 * keyConverter.
	 */
	public static final <Value> Cache<Long, Value> newLongKeyCache(File cacheDir,
			Converter<byte[], InputStream> sourceConverter,
			Converter<Long, String> keyConverter, Converter<Value, byte[]> finalConverter) {
		return new CacheWrapper<Long, Value>(new LongKeyAdapter<Value>(new LayeredCache<String, Value, byte[]>
				(new LayeredCache<String, byte[], InputStream>
					(new FileStore(new File(cacheDir, "data"), new File(cacheDir, "temp")),
						sourceConverter), finalConverter), keyConverter));
	}
}
