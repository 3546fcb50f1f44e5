/*
 * The outcome of an asynchronous call: a value, an error, or both.
 */
package com.welrenex;

public class AsyncResult {
  public final Object value;
  public final Throwable error;

  public AsyncResult(Object value, Throwable error) {
    this.value = value;
    this.error = error;
  }

  public Object getValue() {
    return value;
  }

  public Throwable getError() {
    return error;
  }
}
