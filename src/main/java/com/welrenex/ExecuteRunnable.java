/*
 * Clears GlobalFlag, then hands a ScheduledTask to the owner's executor. Any Throwable, such as a
 * rejected submission, is logged and swallowed.
 */
package com.welrenex;

public class ExecuteRunnable implements Runnable {
  public final TaskScheduler owner;
  
  public ExecuteRunnable(final TaskScheduler pOwner) {
    owner = pOwner;
  }
  
  @Override
  public void run() {
    GlobalFlag.set(false);
    
    try {
      owner.executor.execute(new ScheduledTask(this));
    } catch (final Throwable e) {
      TaskQueue.logger().logError("ERROR:", e);
    }
  }
}
