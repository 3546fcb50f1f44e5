/*
 * Shows and hides the blanking overlay for the watchers.
 */
package com.welrenex;

public interface BlankingController {
  void showBlanking();

  void hideBlanking();
}
