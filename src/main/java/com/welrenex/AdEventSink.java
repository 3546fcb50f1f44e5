/*
 * Records what happened to an ad as named text values (AD_CLICKED, AD_IMPRESSION, ...); recordState is
 * record. A recorded click runs onClicked, once a presenter has set it. The tracker hears the
 * ad's impression; unless a network sets its own, it records AD_IMPRESSION here.
 */
package com.welrenex;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdEventSink {
  public final Map<String, String> states = new ConcurrentHashMap<String, String>();
  public volatile Runnable onClicked;
  public volatile AdViewListener tracker =
      new ImpressionListener3(new ImpressionTracker(view -> record("AD_IMPRESSION", String.valueOf(view))));

  public void record(String name, String value) {
    states.put(name, value);
    Runnable click = onClicked;
    if ("AD_CLICKED".equals(name) && click != null) {
      click.run();
    }
  }

  public void recordState(String name, String value) {
    record(name, value);
  }

  public AdViewListener getTracker() {
    return tracker;
  }
}
