/*
 * A full-size layout with a spinner in its middle, shown while something loads.
 */
package com.welrenex;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

/**
 * Builds a RelativeLayout that fills its parent and holds one ProgressBar centred in it; getView
 * hands that layout to callers to show while something loads.
 */
public class LoadingView {
  public final RelativeLayout view;

  public LoadingView(Context context) {
    view = new RelativeLayout(context);
    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    // WRAP_CONTENT keeps the spinner at its natural size, so CENTER_IN_PARENT can place it in the
    // middle.
    RelativeLayout.LayoutParams center = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    center.addRule(RelativeLayout.CENTER_IN_PARENT);
    view.addView(new ProgressBar(context), center);
  }

  public View getView() {
    return view;
  }
}
