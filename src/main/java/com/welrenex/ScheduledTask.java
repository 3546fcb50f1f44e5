/*
 * Runs every task collected by the scheduler, in order; a failing task is logged and the rest run.
 */
package com.welrenex;

public class ScheduledTask implements Runnable {
  public final ExecuteRunnable owner;

  public ScheduledTask(ExecuteRunnable owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    for (Runnable task; (task = owner.owner.tasks.poll()) != null;) {
      try {
        task.run();
      } catch (Throwable t) {
        TaskQueue.logger().logError("ERROR:", t);
      }
    }
  }
}
