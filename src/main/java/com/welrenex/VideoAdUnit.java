/*
 * A video ad: the executor its events run on and the listener they go to.
 */
package com.welrenex;

import java.util.concurrent.Executor;

public class VideoAdUnit {
  public interface Listener {
    void videoStarted();

    void videoCompleted(boolean completed);

    void videoClicked();

    void videoDismissed();
  }

  public final Executor executor;
  public final Listener listener;

  public VideoAdUnit(Executor executor, Listener listener) {
    this.executor = executor;
    this.listener = listener;
  }

  public static Executor getExecutor(VideoAdUnit ad) {
    return ad.executor;
  }

  public static Listener getListener(VideoAdUnit ad) {
    return ad.listener;
  }
}
