/*
 * Touch helpers.
 */
package com.welrenex;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

public final class TouchUtils {
  /** Where the touch is on the screen. */
  public static PointF getScreenPoint(View view, MotionEvent event) {
    return new PointF(event.getRawX(), event.getRawY());
  }
}
