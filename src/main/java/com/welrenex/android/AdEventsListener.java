/*
 * What an app hears about its postitial ad.
 */
package com.welrenex.android;

public interface AdEventsListener {
  void adLoaded();

  void adFailedToLoad();

  void adShown();

  void adClicked();

  void adDismissed();
}
