/*
 * A placeholder view for an ad slot: once it is first attached to a window, the slot's ad is
 * shown if it is loaded (ViewAttachListener).
 */
package com.welrenex.android;

import android.content.Context;
import android.view.View;

import com.welrenex.AdHandle;
import com.welrenex.Logger;
import com.welrenex.LoggerFactory;
import com.welrenex.ViewAttachListener;

public class WaitToShowViewHolder extends View {
  public static final Logger log = LoggerFactory.getLogger(WaitToShowViewHolder.class);

  public final AdHandle handle;

  public WaitToShowViewHolder(Context context, AdHandle handle) {
    super(context);
    this.handle = handle;
    addOnAttachStateChangeListener(new ViewAttachListener(this));
  }

  public static AdHandle getHandle(WaitToShowViewHolder holder) {
    return holder.handle;
  }

  public static Logger getLog() {
    return log;
  }
}
