/*
 * Forwards banner clicks and dismissals as tasks on the executor that BannerProvider gives for the
 * owner's context.
 */
package com.welrenex;

public class BannerListenerAdapter implements AdDisplay.Listener {
	public final BannerOwner owner;
	public boolean started;
	public boolean dismissed;
	
	public BannerListenerAdapter(BannerOwner owner) {
		this.owner = owner;
		started = false;
	}

	@Override
	public void adClicked() {
		BannerProvider.getExecutor(owner.context).execute(new ClickTask(this));
	}



	@Override
	public void adDismissed() {
		// Only the first dismissal runs DismissTask; later calls return.
		if (!dismissed) {
			dismissed = true;
		} else {
			return;
		}
		BannerProvider.getExecutor(owner.context).execute(new DismissTask(this));
		
	}
}
