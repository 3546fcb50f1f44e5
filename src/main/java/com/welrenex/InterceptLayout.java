/*
 * RelativeLayout that sees touches before its children. On each finger lift it calls the
 * container's click listener, when one is set, with a null view. It then returns the default
 * intercept result, so the children still receive the touch.
 */
package com.welrenex;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class InterceptLayout extends RelativeLayout {
  public final EmptyAdContainer owner;
  
  public InterceptLayout(final EmptyAdContainer pOwner, final Context pArg0) {
    super(pArg0);
    owner = pOwner;
  }
  
  @Override
  public boolean onInterceptTouchEvent(final MotionEvent ev) {
    EmptyAdContainer.logger().debug("empty intercept touch event");
    if (EmptyAdContainer.getClickListener(owner) != null && ev.getAction() == MotionEvent.ACTION_UP) {
      EmptyAdContainer.getClickListener(owner).onClick(null);
    }
    
    return super.onInterceptTouchEvent(ev);
  }
  
}
