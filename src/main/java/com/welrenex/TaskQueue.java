/*
 * Logger of the scheduled task queue.
 */
package com.welrenex;

public final class TaskQueue {
  public static final Logger log = LoggerFactory.getLogger(TaskQueue.class);

  public static Logger logger() {
    return log;
  }
}
