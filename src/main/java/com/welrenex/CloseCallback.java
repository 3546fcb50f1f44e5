/*
 * Ignores its SdkContext argument. It calls close() on ViewRegistry.find(owner.host.closedView) when that is
 * non-null and always returns null.
 */
package com.welrenex;

public class CloseCallback implements Callback2<Void, SdkContext> {

	public final AdSetupTask owner;

	public CloseCallback(AdSetupTask owner) {
		this.owner = owner;
	}

	@Override
	public Void a(SdkContext ignore) {

		if (ViewRegistry.find(owner.host.closedView) != null) {
			ViewRegistry.find(owner.host.closedView).close();
		}

		return null;
	}
}
