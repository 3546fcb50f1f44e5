/*
 * An ad that AdLoader2 loaded: the volume read for it, its load time, how it was loaded, the device
 * and its parameters. It is ready once its session has run (ResultCallback).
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

  public LoadedAd(int volume, long loadTimeMs, LoadCallback loadCallback, DeviceInfo deviceInfo,
      Map<String, String> params) {
    this.volume = volume;
    this.loadTimeMs = loadTimeMs;
    this.loadCallback = loadCallback;
    this.deviceInfo = deviceInfo;
    this.params = params;
  }
}
