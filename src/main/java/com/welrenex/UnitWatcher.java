/*
 * Keeps the name of the host Activity that was last attached or paused.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;

public class UnitWatcher {
  public final Context context;
  public final HomeScreenWatcher homeScreen;
  public volatile String current;

  public UnitWatcher(Context context, HomeScreenWatcher homeScreen) {
    this.context = context;
    this.homeScreen = homeScreen;
  }

  public void onReset(Activity activity) {
    current = activity == null ? null : activity.getClass().getName();
  }

  public void onPaused(Activity activity) {
    current = activity == null ? null : activity.getClass().getName();
  }
}
