/*
 * Handler that attaches a callback to an interstitial. args must hold the PresageInterstitial at
 * index 0 and the PresageInterstitialCallback at index 1, and any other type fails the cast. It
 * returns null because its only effect is calling the setter.
 */
package com.dralatec.traceback.ads;

import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;

import java.util.List;

final class SetInterstitialCallbackAction implements BridgeBase.Handler2 {

    @Override
    public final Object call(List<Object> args, AdContext request) {
        PresageInterstitial interstitial = (PresageInterstitial) args.get(0);
        PresageInterstitialCallback callback = (PresageInterstitialCallback) args.get(1);
        int i = PresageAdapter.counterB + 41;
        PresageAdapter.counterA = i % 128;
        interstitial.setInterstitialCallback(callback);
        int i2 = PresageAdapter.counterB + 81;
        PresageAdapter.counterA = i2 % 128;
        return null;
    }

}
