/*
 * Takes the oldest task from a SerialExecutor's queue and runs it.
 */
package com.welrenex;

public class QueueRunner implements Runnable {
  public final SerialExecutor executor;

  public QueueRunner(SerialExecutor executor) {
    this.executor = executor;
  }

  @Override
  public void run() {
    Runnable next;
    synchronized (SerialExecutor.getQueue(executor)) {
      next = SerialExecutor.getQueue(executor).poll();
    }
    if (next != null) {
      next.run();
    }
  }
}
