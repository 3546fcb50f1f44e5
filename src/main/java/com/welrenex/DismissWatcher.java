/*
 * The user coming back to a paused host Activity dismisses the overlay through the callback.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;

public class DismissWatcher {
  public final Context context;
  public final DismissCallback callback;
  public final HomeScreenWatcher homeScreen;
  public boolean paused;

  public DismissWatcher(Context context, DismissCallback callback, HomeScreenWatcher homeScreen) {
    this.context = context;
    this.callback = callback;
    this.homeScreen = homeScreen;
  }

  public synchronized void onReset(Activity activity) {
    if (paused) {
      paused = false;
      callback.run();
    }
  }

  public synchronized void onPaused(Activity activity) {
    paused = true;
  }
}
