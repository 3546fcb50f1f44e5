/*
 * Hears when an ad's work starts and finishes.
 */
package com.welrenex;

public interface AdStateListener {
  void onStarted();

  void onFinished();
}
