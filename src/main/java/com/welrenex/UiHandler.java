/*
 * Handler on the main looper, or on the looper given.
 */
package com.welrenex;

import android.os.Handler;
import android.os.Looper;

public class UiHandler extends Handler {
  public UiHandler() {
    super(Looper.getMainLooper());
  }

  public UiHandler(Looper looper) {
    super(looper);
  }
}
