/*
 * Handles an ad's events for the listener in its holder.
 */
package com.welrenex;

public class AdEventHandler {
  public final AdListenerHolder holder;

  public AdEventHandler(AdListenerHolder holder) {
    this.holder = holder;
  }
}
