/*
 * Gathers the result of one waterfall of AdLoadTasks for an ad format: the task stores its result
 * (setResult), counts a loaded ad (countLoaded) and reads the format to load (getFormat); finish stops taking results.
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

  public static Logger getLog() {
    return log;
  }

  public static synchronized void setResult(ConcurrentAdLoader loader, AdLoadResult result) {
    if (!loader.finished) {
      loader.result = result;
    }
  }

  public static AdLoadResult getResult(ConcurrentAdLoader loader) {
    return loader.result;
  }

  public static AdSpec getFormat(ConcurrentAdLoader loader) {
    return loader.format;
  }

  public static synchronized void countLoaded(ConcurrentAdLoader loader) {
    loader.loaded++;
  }

  public void finish() {
    finished = true;
  }
}
