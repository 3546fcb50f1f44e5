/*
 * BlankingController that acts on the BlankingManager.
 */
package com.welrenex;

public class DefaultBlankingController implements BlankingController {
  public final BlankingManager manager;

  public DefaultBlankingController(BlankingManager manager) {
    this.manager = manager;
  }

  @Override
  public void showBlanking() {
    BlankingManager.doShowBlanking(manager);
  }

  @Override
  public void hideBlanking() {
    BlankingManager.doHideBlanking(manager);
  }
}
