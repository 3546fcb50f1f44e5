/*
 * Counts the loads started for each ad source id.
 */
package com.welrenex.engine;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class WaterfallTest {
  public static final Map<Integer, Integer> started = new ConcurrentHashMap<Integer, Integer>();

  public static void notifyAdLoadStarted(int sourceId) {
    started.merge(sourceId, 1, Integer::sum);
  }
}
