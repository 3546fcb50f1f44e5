/*
 * Ids of the views the library's screens build in code.
 */
package com.welrenex;

import android.view.View;

public final class ResIds {
  public static final int adContainer = View.generateViewId();
}
