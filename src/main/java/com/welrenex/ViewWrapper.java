/*
 * A network's ad view with the context it is shown in.
 */
package com.welrenex;

import android.content.Context;
import android.view.View;

public class ViewWrapper {
  public final Context context;
  public final View view;

  public ViewWrapper(Context context, View view) {
    this.context = context;
    this.view = view;
  }
}
