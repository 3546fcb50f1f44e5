/*
 * An AdColony banner that filled: the PostitialManager made of its view. Its impressions go
 * through ImpressionListener2 to the manager, which records them.
 */
package com.welrenex;

public class ColonyAd extends BaseAd {
  public final PostitialManager manager;

  public ColonyAd(PostitialManager manager) {
    super(manager.view.view, manager.sink);
    this.manager = manager;
    manager.sink.tracker = new ImpressionListener2(manager);
  }

  public void markPresented() {
    states.record("AD_PRESENTED", "true");
  }
}
