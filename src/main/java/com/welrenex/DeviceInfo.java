/*
 * The device facts an ad request carries, read once from the system.
 */
package com.welrenex;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public class DeviceInfo {
  public final boolean tablet;
  public final int[] screenSize;

  public DeviceInfo(Context context) {
    Configuration cfg = context.getResources().getConfiguration();
    tablet = (cfg.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    DisplayMetrics dm = context.getResources().getDisplayMetrics();
    screenSize = new int[] {dm.widthPixels, dm.heightPixels};
  }
}
