/*
 * A presented full-screen ad's listener: the same reports as ColonyListener's.
 */
package com.welrenex;

public class FullscreenListener extends ColonyListener {
  public FullscreenListener(AdViewPresenter presenter) {
    super(presenter);
  }
}
