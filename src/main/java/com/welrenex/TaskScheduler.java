/*
 * Collects tasks and runs them all in one ScheduledTask on its executor.
 */
package com.welrenex;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public class TaskScheduler {
  public final Executor executor;
  public final Queue<Runnable> tasks = new ConcurrentLinkedQueue<Runnable>();

  public TaskScheduler(Executor executor) {
    this.executor = executor;
  }
}
