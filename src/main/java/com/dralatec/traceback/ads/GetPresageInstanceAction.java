/*
 * Returns the object from Presage.getInstance() as the handler's result. It ignores both the
 * argument list and the request, and only advances the counters it shares with PresageAdapter.
 */
package com.dralatec.traceback.ads;

import io.presage.Presage;

import java.util.List;

final class GetPresageInstanceAction implements BridgeBase.Handler2 {

    @Override
    public final Object call(List<Object> args, AdContext request) {
        int i = PresageAdapter.counterA + 83;
        PresageAdapter.counterB = i % 128;
        Presage presage = Presage.getInstance();
        int i2 = PresageAdapter.counterA + 113;
        PresageAdapter.counterB = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return presage;
    }

}
