/*
 * A banner and the source it came from.
 */
package com.welrenex;

public class BannerOwner {
  public final BannerProvider context;

  public BannerOwner(BannerProvider context) {
    this.context = context;
  }
}
