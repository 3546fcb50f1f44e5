/*
 * Shows or clears the MRAID content view of the host's container, looking it up on every call.
 * Clearing happens only when there are children, and showing also reveals the first child if one
 * exists.
 */
package com.welrenex;

import com.welrenex.imd.MraidInterface;

public class MraidViewHolder implements MraidViewListener {
	
	public final MraidOwner host;
	
	public MraidViewHolder(MraidOwner host) {
		this.host = host;
	}

	@Override
	public void removeViews() {
		if (MraidInterface.getContentView(host.container).getChildCount() > 0) {
			MraidInterface.getContentView(host.container).removeAllViews();
		}
	}

	@Override
	public void showViews() {
		ViewUtils.show(MraidInterface.getContentView(host.container));
		if (MraidInterface.getContentView(host.container).getChildCount() > 0) {
			ViewUtils.show(MraidInterface.getContentView(host.container).getChildAt(0));
		}
	}

}
