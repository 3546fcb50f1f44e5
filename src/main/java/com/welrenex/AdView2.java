/*
 * How the user left the app when a postitial ad is shown: by the home button or by back.
 */
package com.welrenex;

public enum AdView2 {
  AFTER_EXIT_HOME,
  AFTER_EXIT_BACK
}
