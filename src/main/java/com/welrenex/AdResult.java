/*
 * Executor for load callbacks: runs each task on the given executor service.
 */
package com.welrenex;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class AdResult implements Executor {
  public final ExecutorService service;

  public AdResult(ExecutorService service) {
    this.service = service;
  }

  @Override
  public void execute(Runnable task) {
    service.execute(task);
  }
}
