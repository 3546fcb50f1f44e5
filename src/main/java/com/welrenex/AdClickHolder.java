/*
 * Where a click on a postitial ad is reported: the slot (d.d) whose listener hears it.
 */
package com.welrenex;

public class AdClickHolder {
  public static class Slot {
    public final PostitialSpace d;

    public Slot(PostitialSpace d) {
      this.d = d;
    }
  }

  public final Slot d;

  public AdClickHolder(Slot d) {
    this.d = d;
  }

  public AdClickHolder(AdViewPresenter presenter) {
    this(new Slot(presenter.host));
  }
}
