/*
 * Remembers asynchronous results by key: the status cache says whether a successful result had a
 * value, the value cache keeps the value (see CachingHandler).
 */
package com.welrenex;

public class ResultCache {
  public static final Logger log = LoggerFactory.getLogger(ResultCache.class);

  public final Cache<Object, Boolean> statusMap;
  public final Cache<Object, Object> valueMap;

  public ResultCache(Cache<Object, Boolean> statusMap, Cache<Object, Object> valueMap) {
    this.statusMap = statusMap;
    this.valueMap = valueMap;
  }

  public static Cache<Object, Boolean> getStatusMap(ResultCache cache) {
    return cache.statusMap;
  }

  public static Cache<Object, Object> getValueMap(ResultCache cache) {
    return cache.valueMap;
  }

  public static Logger getLog() {
    return log;
  }
}
