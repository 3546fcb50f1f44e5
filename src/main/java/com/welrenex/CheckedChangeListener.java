/*
 * Keeps an adapter's selection in step with one row's checkbox. Checking adds pos to the
 * collection from adapter.getChecked(adapter) and unchecking removes it. Then getOnToggle(adapter).a(pos) runs and
 * the list is invalidated so it redraws.
 */
package com.welrenex;

import android.widget.CompoundButton;

public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	public final ListAdapter adapter;
	public final int pos;

	public CheckedChangeListener(ListAdapter listAdapter, int pos) {
		this.adapter = listAdapter;
		this.pos = pos;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		adapter.getLog().debug("checked " + isChecked);
		if (isChecked) {
			adapter.getChecked(adapter).add(pos);
		} else {
			adapter.getChecked(adapter).remove(pos);
		}

		adapter.getOnToggle(adapter).a(pos);
		adapter.notifyDataSetInvalidated();
	}
}
