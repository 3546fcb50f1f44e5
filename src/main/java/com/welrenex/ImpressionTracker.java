/*
 * Hands ad view impressions to its handler.
 */
package com.welrenex;

public class ImpressionTracker {
  public static final Logger log = LoggerFactory.getLogger(ImpressionTracker.class);

  public final ImpressionHandler handler;

  public ImpressionTracker(ImpressionHandler handler) {
    this.handler = handler;
  }

  public static Logger logger() {
    return log;
  }

  public static ImpressionHandler getImpressionHandler(ImpressionTracker tracker) {
    return tracker.handler;
  }
}
