/*
 * Runs a started session's network request on the configuration's (main) thread; its
 * ResultCallback hears the network's answer.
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
    session.request(callback);
  }
}
