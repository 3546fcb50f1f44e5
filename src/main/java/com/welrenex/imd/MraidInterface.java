/*
 * An MRAID ad's container and the view its content is drawn in.
 */
package com.welrenex.imd;

import android.view.ViewGroup;

public class MraidInterface {
  public final ViewGroup contentView;

  public MraidInterface(ViewGroup contentView) {
    this.contentView = contentView;
  }

  public static ViewGroup getContentView(MraidInterface container) {
    return container.contentView;
  }
}
