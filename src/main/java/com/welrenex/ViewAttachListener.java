/*
 * Acts once, on the first attach to a window: if WaitToShowViewHolder.getHandle(holder) is non-null, it
 * calls showIfLoaded. It then unregisters itself from holder, so later attaches do nothing. Detach
 * is ignored.
 */
package com.welrenex;

import android.view.View;

import com.welrenex.android.WaitToShowViewHolder;

public class ViewAttachListener implements View.OnAttachStateChangeListener {

	public final WaitToShowViewHolder holder;

	public ViewAttachListener(WaitToShowViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onViewAttachedToWindow(View v) {

		if (WaitToShowViewHolder.getHandle(holder) != null) {
			WaitToShowViewHolder.getLog().debug("showing if loaded");
			WaitToShowViewHolder.getHandle(holder).showIfLoaded();
		}
		holder.removeOnAttachStateChangeListener(this);
	}

	@Override
	public void onViewDetachedFromWindow(View v) {
	}
}
