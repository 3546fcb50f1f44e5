/*
 * Where a full-screen ad's events go.
 */
package com.welrenex;

public interface FullscreenEvents {
  void setListener(FullscreenListener listener);
}
