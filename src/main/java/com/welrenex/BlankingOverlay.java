/*
 * A full-screen view drawn over other apps through the WindowManager (an application overlay,
 * which needs the draw-over-apps permission; without it, show does nothing). Position, size and
 * orientation (1 portrait, 2 landscape, 3 any) apply at the next show. With reportTouches, a touch
 * on it goes to the OverlayListener.
 */
package com.welrenex;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.provider.Settings;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

public class BlankingOverlay {
  public enum Mode {
    TOUCHABLE_NOT_TRANSPARENT
  }

  public final Context context;
  public final ViewGroup view;
  public final Mode mode;
  public final boolean reportTouches;
  public final ExecutorHandler executor;
  public final OverlayListener listener;
  public int x;
  public int y;
  public int width;
  public int height;
  public int orientation = 3;
  public volatile boolean showing;

  public BlankingOverlay(Context context, ViewGroup view, Mode mode, boolean reportTouches, ExecutorHandler executor,
      OverlayListener listener) {
    this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    this.view = view;
    this.mode = mode;
    this.reportTouches = reportTouches;
    this.executor = executor;
    this.listener = listener;
    if (reportTouches) {
      view.setOnClickListener(v -> listener.onTouched());
    }
  }

  public void setX(int x) { this.x = x; }
  public void setY(int y) { this.y = y; }
  public void setWidth(int width) { this.width = width; }
  public void setHeight(int height) { this.height = height; }
  public void setOrientation(int orientation) { this.orientation = orientation; }

  public boolean isShowing() {
    return showing;
  }

  public void show() {
    if (showing || !Settings.canDrawOverlays(context)) {
      return;
    }
    WindowManager.LayoutParams lp = new WindowManager.LayoutParams(width, height,
        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        PixelFormat.OPAQUE);
    lp.gravity = Gravity.TOP | Gravity.START;
    lp.x = x;
    lp.y = y;
    lp.screenOrientation = orientation == 1 ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        : orientation == 2 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).addView(view, lp);
    showing = true;
  }

  public void hide() {
    if (!showing) {
      return;
    }
    ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).removeView(view);
    showing = false;
  }
}
