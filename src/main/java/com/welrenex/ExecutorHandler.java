/*
 * Runs background work for a view owner on the executor it was given.
 */
package com.welrenex;

import java.util.concurrent.ExecutorService;

public class ExecutorHandler {
  public final ExecutorService executor;

  public ExecutorHandler(ExecutorService executor) {
    this.executor = executor;
  }
}
