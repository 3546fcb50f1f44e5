/*
 * Stand-in for the Tapjoy SDK's connect listener (an ad SDK, not rebuilt).
 */
package com.tapjoy;

public interface TJConnectListener {
  void onConnectSuccess();

  void onConnectFailure();
}
