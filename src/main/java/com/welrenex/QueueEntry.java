/*
 * One event waiting in an EventLoop's queue.
 */
package com.welrenex;

public class QueueEntry {
  public final Runnable task;

  public QueueEntry(Runnable task) {
    this.task = task;
  }
}
