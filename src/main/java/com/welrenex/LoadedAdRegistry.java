/*
 * Hands a loaded postitial slot and its listener to PostitialActivity: register() registers them under a
 * new id that travels in the LOADED_AD extra, take() gives them back once.
 */
package com.welrenex;

import com.welrenex.android.AdEventsListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class LoadedAdRegistry {
  public static final AtomicInteger nextId = new AtomicInteger();
  public static final Map<Integer, LoadedAdRegistry> registered = new ConcurrentHashMap<Integer, LoadedAdRegistry>();

  public final PostitialSpace space;
  public final AdEventsListener listener;

  public LoadedAdRegistry(PostitialSpace space, AdEventsListener listener) {
    this.space = space;
    this.listener = listener;
  }

  public static int register(PostitialSpace space, AdEventsListener listener) {
    int id = nextId.incrementAndGet();
    registered.put(id, new LoadedAdRegistry(space, listener));
    return id;
  }

  public static LoadedAdRegistry take(int id) {
    return registered.remove(id);
  }
}
