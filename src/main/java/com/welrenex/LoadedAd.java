/*
 * An ad that AdLoader2 loaded: the volume read for it, its load time, how it was loaded, the device
 * and its parameters. It is ready once its session's network has filled (ResultCallback); answered
 * once the network has answered either way.
 */
package com.welrenex;

import java.util.Map;

public class LoadedAd implements AdLoadResult, UnusedAd {
  public final int volume;
  public final long loadTimeMs;
  public final LoadCallback loadCallback;
  public final DeviceInfo deviceInfo;
  public final Map<String, String> params;
  public volatile boolean ready;
  public volatile boolean answered;
  public volatile BaseAd ad;

  public LoadedAd(int volume, long loadTimeMs, LoadCallback loadCallback, DeviceInfo deviceInfo,
      Map<String, String> params) {
    this.volume = volume;
    this.loadTimeMs = loadTimeMs;
    this.loadCallback = loadCallback;
    this.deviceInfo = deviceInfo;
    this.params = params;
  }

  public synchronized void answer(BaseAd filled) {
    ad = filled;
    ready = filled != null;
    answered = true;
    notifyAll();
  }

  /** Waits for the network's answer; true when it filled. */
  public synchronized boolean awaitAnswer() throws InterruptedException {
    while (!answered) {
      wait();
    }
    return ready;
  }

  public BaseAd getRefreshedAd() {
    return ad;
  }
}
