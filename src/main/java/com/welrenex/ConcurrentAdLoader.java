/*
 * Gathers the result of one waterfall of AdLoadTasks for an ad format: the task stores its result
 * (a), counts a loaded ad (c) and reads the format to load (b); finish stops taking results.
 */
package com.welrenex;

import com.welrenex.android.configuration.AdSpec;

public class ConcurrentAdLoader {
  public static final Logger log = LoggerFactory.getLogger(ConcurrentAdLoader.class);

  public final AdSpec format;
  public volatile AdLoadResult result;
  public volatile int loaded;
  public volatile boolean finished;

  public ConcurrentAdLoader(AdSpec format) {
    this.format = format;
  }

  public static Logger a() {
    return log;
  }

  public static synchronized void a(ConcurrentAdLoader loader, AdLoadResult result) {
    if (!loader.finished) {
      loader.result = result;
    }
  }

  public static AdLoadResult a(ConcurrentAdLoader loader) {
    return loader.result;
  }

  public static AdSpec b(ConcurrentAdLoader loader) {
    return loader.format;
  }

  public static synchronized void c(ConcurrentAdLoader loader) {
    loader.loaded++;
  }

  public void finish() {
    finished = true;
  }
}
