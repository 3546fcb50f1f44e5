/*
 * Runs one AdRequestTask and logs an AdRequestException instead of letting it escape. Other
 * runtime exceptions still propagate.
 */
package com.welrenex;

public class TaskRunner implements Runnable {
  public final AdRequestTask task;
  
  public TaskRunner(final AdRequestTask pTask) {
    task = pTask;
  }
  
  @Override
  public void run() {
    try {
      AdRequestTask.execute(task);
    } catch (final AdRequestException ex) {
      AdRequestTask.logger().logError("Error:", ex);
    }
  }
}
