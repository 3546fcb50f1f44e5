/*
 * The ad view a view closes, kept as that view's tag: find finds it, close closes it (takes it off its parent).
 */
package com.welrenex;

import android.view.View;
import android.view.ViewGroup;

public class ViewRegistry {
  public final View adView;

  public ViewRegistry(View adView) {
    this.adView = adView;
  }

  public static ViewRegistry find(View view) {
    return view.getTag() instanceof ViewRegistry ? (ViewRegistry) view.getTag() : null;
  }

  public void close() {
    if (adView.getParent() instanceof ViewGroup) {
      ((ViewGroup) adView.getParent()).removeView(adView);
    }
  }
}
