/*
 * Ignores its SdkContext argument. It calls c() on ViewRegistry.o(owner.host.b) when that is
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

		if (ViewRegistry.o(owner.host.b) != null) {
			ViewRegistry.o(owner.host.b).c();
		}

		return null;
	}
}
