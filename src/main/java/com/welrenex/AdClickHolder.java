/*
 * Where a click on a postitial ad is reported: the slot (slot.space) whose listener hears it.
 */
package com.welrenex;

public class AdClickHolder {
  public static class Slot {
    public final PostitialSpace space;

    public Slot(PostitialSpace space) {
      this.space = space;
    }
  }

  public final Slot slot;

  public AdClickHolder(Slot slot) {
    this.slot = slot;
  }

  public AdClickHolder(AdViewPresenter presenter) {
    this(new Slot(presenter.host));
  }
}
