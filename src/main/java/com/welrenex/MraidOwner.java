/*
 * Owner of an MRAID container.
 */
package com.welrenex;

import com.welrenex.imd.MraidInterface;

public class MraidOwner {
  public final MraidInterface container;

  public MraidOwner(MraidInterface container) {
    this.container = container;
  }
}
