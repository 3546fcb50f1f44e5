package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.aerserv.sdk.AerServSettings;

/** The AerServ network: detected by the SDK's settings class, tracked by AerServBridge. */
final class AerServAdapter extends SdkClassAdapter {

    @Override
    public final Class getSdkClass() {
        return AerServSettings.class;
    }

    @Override
    public final BridgeBase createClient(IAgent agent) {
        return new AerServBridge(getAdapterName(), agent);
    }
}
