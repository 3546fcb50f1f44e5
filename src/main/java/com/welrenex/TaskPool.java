/*
 * Runs queued tasks on an executor, at most limit at a time: runNext starts a PoolTaskRunner for the
 * queue, and each runner that finishes a task starts the next.
 */
package com.welrenex;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;
import java.util.concurrent.Executor;

public class TaskPool {
  public final Set<Runnable> running = new HashSet<Runnable>();
  public final LinkedList<Runnable> queue = new LinkedList<Runnable>();
  public final int limit;
  public final Executor executor;

  public TaskPool(int limit, Executor executor) {
    this.limit = limit;
    this.executor = executor;
  }

  public static Set<Runnable> getRunning(TaskPool pool) {
    return pool.running;
  }

  public static int getLimit(TaskPool pool) {
    return pool.limit;
  }

  public static LinkedList<Runnable> getQueue(TaskPool pool) {
    return pool.queue;
  }

  public static void runNext(TaskPool pool) {
    synchronized (pool.running) {
      if (pool.queue.isEmpty()) {
        return;
      }
    }
    pool.executor.execute(new PoolTaskRunner(pool));
  }
}
