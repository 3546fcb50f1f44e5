/*
 * Ties a Highlander to its loader and to the slot where its unused ad is kept.
 */
package com.welrenex;

public class HighlanderListener {
  public final AdLoader2 loader;
  public final Holder<UnusedAd> unused;

  public HighlanderListener(AdLoader2 loader, Holder<UnusedAd> unused) {
    this.loader = loader;
    this.unused = unused;
  }
}
