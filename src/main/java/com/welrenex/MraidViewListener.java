/*
 * Shows or removes the views of an MRAID ad.
 */
package com.welrenex;

public interface MraidViewListener {
  void removeViews();

  void showViews();
}
