package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import io.presage.Presage;

/** The Ogury (Presage) network: detected by the SDK's entry class, tracked by PresageAdapter. */
final class PresageAdapter2 extends SdkClassAdapter {

    @Override
    public final Class getSdkClass() {
        return Presage.class;
    }

    @Override
    public final BridgeBase createClient(IAgent agent) {
        return new PresageAdapter(getAdapterName(), agent);
    }
}
