/*
 * An AppLovin ad and the states recorded for it.
 */
package com.welrenex;

public class AppLovinAdHolder {
  public final AdEventSink propertyStates;

  public AppLovinAdHolder(AdEventSink propertyStates) {
    this.propertyStates = propertyStates;
  }

  public AdEventSink getPropertyStates() {
    return propertyStates;
  }
}
