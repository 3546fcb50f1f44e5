/*
 * Hands a session's answer to its LoadedAd: the ad the network filled makes it ready, with the time
 * in READY_MS; no ad leaves it not ready.
 */
package com.welrenex;

import java.util.Map;

public class ResultCallback implements Callback2<Void, HighlanderSession> {
  public final AdLoader2 loader;
  public final LoadedAd loadedAd;
  public final DeviceInfo deviceInfo;
  public final Map<String, String> meta;

  public ResultCallback(AdLoader2 loader, LoadedAd loadedAd, DeviceInfo deviceInfo, Map<String, String> meta) {
    this.loader = loader;
    this.loadedAd = loadedAd;
    this.deviceInfo = deviceInfo;
    this.meta = meta;
  }

  @Override
  public Void apply(HighlanderSession session) {
    if (session.ad != null) {
      meta.put("READY_MS", Long.toString(System.currentTimeMillis()));
    }
    loadedAd.answer(session.ad);
    return null;
  }
}
