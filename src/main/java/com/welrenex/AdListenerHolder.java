/*
 * Keeps the listener an ad source reports to; until one is set, events go to an AdCallbackAdapter,
 * which drops them.
 */
package com.welrenex;

public class AdListenerHolder {
  public volatile AdEventSource.Listener listener;

  public AdListenerHolder() {
    listener = new AdCallbackAdapter(this);
  }

  public static AdEventSource.Listener getListener(AdListenerHolder holder) {
    return holder.listener;
  }

  public void setListener(AdEventSource.Listener listener) {
    this.listener = listener;
  }
}
