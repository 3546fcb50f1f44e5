/*
 * AdLoader2's answer when a load ends early; the class name is the reason.
 */
package com.welrenex;

public class NoSchemaResult implements AdLoadResult {
  public final AdLoader2 loader;

  public NoSchemaResult(AdLoader2 loader) {
    this.loader = loader;
  }
}
