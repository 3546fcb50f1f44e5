/*
 * AdLoader2's answer when a load ends early; the class name is the reason.
 */
package com.welrenex;

public class PhoneOnlyResult implements AdLoadResult {
  public final AdLoader2 loader;

  public PhoneOnlyResult(AdLoader2 loader) {
    this.loader = loader;
  }
}
