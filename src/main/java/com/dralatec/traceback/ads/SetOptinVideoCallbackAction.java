/*
 * Handler that attaches a callback to an opt-in video. args must hold the PresageOptinVideo at
 * index 0 and the PresageOptinVideoCallback at index 1, and any other type fails the cast. It
 * returns null because its only effect is calling the setter.
 */
package com.dralatec.traceback.ads;

import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import java.util.List;

final class SetOptinVideoCallbackAction implements BridgeBase.Handler2 {

    @Override
    public final Object call(List<Object> args, AdContext request) {
        PresageOptinVideo interstitial = (PresageOptinVideo) args.get(0);
        PresageOptinVideoCallback callback = (PresageOptinVideoCallback) args.get(1);
        int i = PresageAdapter.counterB + 45;
        PresageAdapter.counterA = i % 128;
        interstitial.setOptinVideoCallback(callback);
        int i2 = PresageAdapter.counterA + 59;
        PresageAdapter.counterB = i2 % 128;
        return null;
    }

}
