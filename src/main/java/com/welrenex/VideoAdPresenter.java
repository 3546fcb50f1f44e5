/*
 * Presents a video ad in its container: the context, the container, the click tracking URL, the formatter that fills its macros (TimeStampEngine) and the video's properties (USER_AGENT, ...).
 */
package com.welrenex;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Map;

/**
 * Holds what is needed to present one video ad and exposes it through static accessors that take
 * the presenter. The one derived value is the URL formatter, which sends each template to this
 * presenter's TimeStampEngine.
 */
public class VideoAdPresenter {
  public static final Logger log = LoggerFactory.getLogger(VideoAdPresenter.class);

  public final Context context;
  public final ViewGroup container;
  public final TrackingInfo trackingInfo;
  public final TimeStampEngine timeStamps;
  /**
   * getProperties returns this same map, not a copy, so a change made through it is seen by every
   * user of this presenter.
   */
  public final Map<String, Object> properties;

  public VideoAdPresenter(Context context, ViewGroup container, TrackingInfo trackingInfo, TimeStampEngine timeStamps,
      Map<String, Object> properties) {
    this.context = context;
    this.container = container;
    this.trackingInfo = trackingInfo;
    this.timeStamps = timeStamps;
    this.properties = properties;
  }

  public Map<String, Object> getProperties() {
    return properties;
  }

  public static Logger logger() {
    return log;
  }

  public static Context getContext(VideoAdPresenter video) {
    return video.context;
  }

  public static UrlFormatter getUrlFormatter(VideoAdPresenter video) {
    // Each call builds a new bound method reference; timeStamps is read now, so a null engine
    // throws NullPointerException here rather than when a template is formatted.
    return video.timeStamps::fillTimeStamps;
  }

  public static TrackingInfo getTrackingInfo(VideoAdPresenter video) {
    return video.trackingInfo;
  }

  public static ViewGroup getContainer(VideoAdPresenter video) {
    return video.container;
  }
}
