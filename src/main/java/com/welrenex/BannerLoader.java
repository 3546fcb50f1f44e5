/*
 * Loads an AdColony banner; its outcome (a PostitialManager or a NotFilledCallback) is pushed into pending.
 */
package com.welrenex;

import android.content.Context;

public class BannerLoader {
  public final Context context;
  public final Holder<Object> pending;

  public BannerLoader(Context context, Holder<Object> pending) {
    this.context = context;
    this.pending = pending;
  }
}
