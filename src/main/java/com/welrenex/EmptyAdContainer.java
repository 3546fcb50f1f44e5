/*
 * A container shown when there is no ad, that still reports taps to its click listener.
 */
package com.welrenex;

import android.view.View;

public class EmptyAdContainer {
  public static final Logger log = LoggerFactory.getLogger(EmptyAdContainer.class);

  public final View.OnClickListener clickListener;

  public EmptyAdContainer(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public static Logger logger() {
    return log;
  }

  public static View.OnClickListener getClickListener(EmptyAdContainer container) {
    return container.clickListener;
  }
}
