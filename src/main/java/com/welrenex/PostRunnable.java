/*
 * Hands a started session to its ResultCallback on the configuration's thread.
 */
package com.welrenex;

public class PostRunnable implements Runnable {
  public final AdLoader2 loader;
  public final HighlanderSession session;
  public final ResultCallback callback;

  public PostRunnable(AdLoader2 loader, HighlanderSession session, ResultCallback callback) {
    this.loader = loader;
    this.session = session;
    this.callback = callback;
  }

  @Override
  public void run() {
    callback.apply(session);
  }
}
