/*
 * Measures elapsed wall-clock time from start(); the other names are the same calls.
 */
package com.welrenex;

public class Stopwatch {
  public long startMs = System.currentTimeMillis();

  public void start() {
    startMs = System.currentTimeMillis();
  }

  public void reset() {
    start();
  }

  public long elapsed() {
    return System.currentTimeMillis() - startMs;
  }

  public long elapsedMillis() {
    return elapsed();
  }

  public long getElapsedMs() {
    return elapsed();
  }

  public long elapsedMs() {
    return elapsed();
  }
}
