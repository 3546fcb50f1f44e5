/*
 * What a launch check decides on: since when it is timed, the postitial ad and the launch options.
 */
package com.welrenex;

import java.util.Map;

public class LaunchState {
  public final Stopwatch timer;
  public final PostitialAd host;
  public final Map<String, String> options;

  public LaunchState(Stopwatch timer, PostitialAd host, Map<String, String> options) {
    this.timer = timer;
    this.host = host;
    this.options = options;
  }
}
