/*
 * Sets up a player's close button.
 */
package com.welrenex;

public class AdSetupTask {
  public final CloseImageHost host;

  public AdSetupTask(CloseImageHost host) {
    this.host = host;
  }
}
