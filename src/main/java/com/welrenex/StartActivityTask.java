/*
 * Runnable that starts the stored intent from the activity reached through six levels of parent
 * references from its owner.
 */
package com.welrenex;

import android.content.Intent;

public class StartActivityTask implements Runnable {

	public final IntentLauncher owner;
	public final Intent intent;

	public StartActivityTask(IntentLauncher owner, Intent intent) {
		this.owner = owner;
		this.intent = intent;
	}

	@Override
	public void run() {

		AdActivityHost.getActivity(owner.parent.parent.parent.parent.parent.parent).startActivity(
				intent);

	}

}
