/*
 * View helpers.
 */
package com.welrenex;

import android.view.View;

/**
 * Makes a view visible; passing null throws a NullPointerException.
 */
public final class ViewUtils {
  public static void show(View view) {
    view.setVisibility(View.VISIBLE);
  }
}
