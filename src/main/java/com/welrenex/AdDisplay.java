/*
 * What a displayed ad reports: clicks and dismissal, and by default nothing on start and completion.
 */
package com.welrenex;

public interface AdDisplay {
  interface Listener {
    void adClicked();

    void adDismissed();

    default void onAdStarted() {
    }

    default void onAdCompleted(boolean completed) {
    }
  }
}
