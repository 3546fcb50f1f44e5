/*
 * Handler that passes its first argument to MaioAdsBridge.setListener, making it the SDK-wide maio
 * listener, and returns null.
 */
package com.dralatec.traceback.ads;

import java.util.List;

import jp.maio.sdk.android.MaioAdsListenerInterface;

final class MaioSetListenerHandler implements BridgeBase.Handler2 {
	@Override
	public final Object call(List<Object> args, AdContext context) {
		MaioAdsBridge.setListener((MaioAdsListenerInterface) args.get(0));
		return null;
	}
}
