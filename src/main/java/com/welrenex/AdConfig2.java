/*
 * The configuration block of an AdContext: posts callbacks to the main thread.
 */
package com.welrenex;

public class AdConfig2 {
  public final UiHandler handler = new UiHandler();

  public void post(Runnable task) {
    handler.post(task);
  }
}
