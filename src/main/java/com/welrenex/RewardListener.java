/*
 * A presented Tapjoy ad's listener: the same reports as ColonyListener's.
 */
package com.welrenex;

public class RewardListener extends ColonyListener implements AdCallbackSource.Listener {
  public RewardListener(AdViewPresenter presenter) {
    super(presenter);
  }
}
