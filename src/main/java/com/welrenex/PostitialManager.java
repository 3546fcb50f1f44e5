/*
 * A filled banner ad ready to show: when it was filled, its view, what runs on a click or a failure, and the sink its impressions are recorded in (AD_IMPRESSION).
 */
package com.welrenex;

public class PostitialManager implements ImpressionHandler {
  public static final Logger log = LoggerFactory.getLogger(PostitialManager.class);

  public final long filledAtMs;
  public final ClickCallback clickCallback;
  public final ViewWrapper view;
  public final AdEventSink sink;
  public final FailureCallback failureCallback;

  public PostitialManager(long filledAtMs, ClickCallback clickCallback, ViewWrapper view, AdEventSink sink,
      FailureCallback failureCallback) {
    this.filledAtMs = filledAtMs;
    this.clickCallback = clickCallback;
    this.view = view;
    this.sink = sink;
    this.failureCallback = failureCallback;
  }

  public static Logger getLog() {
    return log;
  }

  public static ImpressionHandler getImpressionHandler(PostitialManager manager) {
    return manager;
  }

  @Override
  public void handle(AdView2 adView) {
    sink.record("AD_IMPRESSION", String.valueOf(adView));
  }
}
