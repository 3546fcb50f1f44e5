/*
 * An AppLovin ad that filled: its view and the states its view listener records.
 */
package com.welrenex;

public class NativeAdWrapper extends BaseAd {
  public final AppLovinHolder holder;

  public NativeAdWrapper(AppLovinHolder holder) {
    super(holder.view, holder.adHolder.getPropertyStates());
    this.holder = holder;
  }

  public AppLovinHolder getAppLovinHolder() {
    return holder;
  }
}
