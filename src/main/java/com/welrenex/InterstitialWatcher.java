/*
 * A paused host Activity means the user is leaving; tells the HomeScreenWatcher.
 */
package com.welrenex;

import android.content.Context;

public class InterstitialWatcher {
  public final Context context;
  public final HomeScreenWatcher homeScreen;

  public InterstitialWatcher(Context context, HomeScreenWatcher homeScreen) {
    this.context = context;
    this.homeScreen = homeScreen;
  }

  public void pause() {
    homeScreen.onLeft();
  }
}
