/*
 * Keeps the last click on an ad: where the finger went down and up within the view and on the screen.
 */
package com.welrenex;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

public class TouchHost {
  public static final Logger log = LoggerFactory.getLogger(TouchHost.class);

  public PointF down;
  public PointF up;
  public PointF downOnScreen;
  public PointF upOnScreen;

  public static void clearPoints(TouchHost host) {
    host.down = null;
    host.up = null;
  }

  public static PointF getDownPoint(TouchHost host, View view, MotionEvent event) {
    return new PointF(event.getX(), event.getY());
  }

  public static PointF getUpPoint(TouchHost host, View view, MotionEvent event) {
    return new PointF(event.getX(), event.getY());
  }

  public static void recordClick(TouchHost host, PointF down, PointF up, PointF downOnScreen, PointF upOnScreen) {
    host.down = down;
    host.up = up;
    host.downOnScreen = downOnScreen;
    host.upOnScreen = upOnScreen;
  }

  public static Logger getLog() {
    return log;
  }
}
