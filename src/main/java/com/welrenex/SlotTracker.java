/*
 * Keeps which ad source slots are loading now: the start time of each, by slot id, type and key.
 */
package com.welrenex;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SlotTracker {
  public static final SlotTracker instance = new SlotTracker();

  public final Map<String, Long> loading = new ConcurrentHashMap<String, Long>();

  public static SlotTracker getInstance() {
    return instance;
  }

  public void slotStarted(String slotId, String slotType, String key, String sourceName) {
    loading.put(slotId + "/" + slotType + "/" + key, System.currentTimeMillis());
  }

  public void slotEnded(String slotId, String slotType, String key) {
    loading.remove(slotId + "/" + slotType + "/" + key);
  }
}
