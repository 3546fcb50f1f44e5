/*
 * One request to launch a postitial ad, with its state.
 */
package com.welrenex;

public class LaunchRequest {
  public final LaunchState state;

  public LaunchRequest(LaunchState state) {
    this.state = state;
  }
}
