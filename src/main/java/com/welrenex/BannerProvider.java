/*
 * A banner source: the executor its events run on and the listener they go to.
 */
package com.welrenex;

import java.util.concurrent.Executor;

public class BannerProvider {
  public final Executor executor;
  public final AdEventSource.Listener listener;

  public BannerProvider(Executor executor, AdEventSource.Listener listener) {
    this.executor = executor;
    this.listener = listener;
  }

  public static Executor getExecutor(BannerProvider provider) {
    return provider.executor;
  }

  public static AdEventSource.Listener getListener(BannerProvider provider) {
    return provider.listener;
  }
}
