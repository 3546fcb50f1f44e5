/*
 * Sends queued ad jobs: DispatchTask flushes its queue.
 */
package com.welrenex;

public class AdDispatcher {
  public final JobQueue queue;

  public AdDispatcher(JobQueue queue) {
    this.queue = queue;
  }

  public static JobQueue getQueue(AdDispatcher dispatcher) {
    return dispatcher.queue;
  }
}
