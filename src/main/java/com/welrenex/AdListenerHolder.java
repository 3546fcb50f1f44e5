/*
 * Keeps the listener an ad source reports to.
 */
package com.welrenex;

public class AdListenerHolder {
  public final AdEventSource.Listener listener;

  public AdListenerHolder(AdEventSource.Listener listener) {
    this.listener = listener;
  }

  public static AdEventSource.Listener getListener(AdListenerHolder holder) {
    return holder.listener;
  }
}
